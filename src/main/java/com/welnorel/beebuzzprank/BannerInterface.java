package com.welnorel.beebuzzprank;

/**
 * Description: The providers, alignments and common base of the platforms' banners.
 */
public interface BannerInterface {

    enum Provider {
        ADMOB
    }

    enum BannerAlign {
        TopLeft, TopCenter, TopRight, BottomLeft, BottomCenter, BottomRight
    }

    /**
     * Base of a provider's banner; the provider's class does the work in the perform methods.
     */
    abstract class Fundamentals {

        public final Provider provider;

        public Fundamentals(Provider provider) {
            this.provider = provider;
        }

        public void setAlign(BannerAlign align) {
            performAlign(align);
        }

        /** Called by the provider's class once the shown banner is measured; nothing listens here. */
        protected void onProviderBannerShown() {
        }

        protected abstract int getBannerWidth();

        protected abstract int getBannerHeight();

        protected abstract void performAlign(BannerAlign align);

        protected abstract void performShow();

        protected abstract void performHide();

        protected abstract void performLoad();

        protected abstract void performUnload();
    }
}
