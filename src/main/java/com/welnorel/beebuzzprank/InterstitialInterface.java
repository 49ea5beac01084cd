package com.welnorel.beebuzzprank;

/**
 * Description: A full screen ad of one provider, loaded and shown by an InterstitialsController.
 */
public interface InterstitialInterface {

    enum Provider {
        ADMOB, CHARTBOOST, CHARTBOOST_MORE_APPS, UNKNOWN, UNKNOWN_MORE_APPS
    }

    /**
     * Receives the answer to isLoaded.
     */
    interface Delegate {
        public void onLoadedState(InterstitialInterface interstitial, boolean loaded);
    }

    public Provider getProvider();

    public void load();

    public void show();

    public void isLoaded(Delegate delegate);

    /** The controller that hears when this interstitial loads, fails or closes. */
    public void setController(InterstitialsController controller);

    /**
     * Base of a provider's interstitial: the provider's class loads and shows, and reports back
     * through the onProvider methods.
     */
    abstract class Fundamentals implements InterstitialInterface {

        private final Provider provider;
        private InterstitialsController controller;

        public Fundamentals(Provider provider) {
            this.provider = provider;
        }

        @Override
        public Provider getProvider() {
            return provider;
        }

        @Override
        public void setController(InterstitialsController controller) {
            this.controller = controller;
        }

        @Override
        public void load() {
            performLoad();
        }

        @Override
        public void show() {
            performShow();
        }

        protected abstract void performLoad();

        protected abstract void performShow();

        public void onProviderInterstitialLoaded() {
            if (controller != null) controller.onInterstitialLoaded(this);
        }

        public void onProviderInterstitialError() {
            if (controller != null) controller.onInterstitialError(this);
        }

        public void onProviderInterstitialClosed() {
            if (controller != null) controller.onInterstitialClosed(this);
        }
    }

    /**
     * Fallback with no ad to give: every load fails and it is never loaded.
     */
    class InterstitialUniversal extends Fundamentals {

        public InterstitialUniversal() {
            this(Provider.UNKNOWN);
        }

        protected InterstitialUniversal(Provider provider) {
            super(provider);
        }

        @Override
        protected void performLoad() {
            onProviderInterstitialError();
        }

        @Override
        protected void performShow() {
        }

        @Override
        public void isLoaded(Delegate delegate) {
            delegate.onLoadedState(this, false);
        }
    }

    /**
     * The same fallback for more apps.
     */
    class MoreAppsUniversal extends InterstitialUniversal {

        public MoreAppsUniversal() {
            super(Provider.UNKNOWN_MORE_APPS);
        }
    }
}
