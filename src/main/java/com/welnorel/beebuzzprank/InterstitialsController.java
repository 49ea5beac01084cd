package com.welnorel.beebuzzprank;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Loads and shows the interstitials of a collection, trying its providers in order.
 */
public class InterstitialsController {

    /**
     * Hears when one of the controller's interstitials closes.
     */
    public interface Delegate {
        public void onInterstitialClosed(InterstitialsController controller);
    }

    private final InterstitialCollection collection;
    private final List<Delegate> delegates = new ArrayList<Delegate>();
    private InterstitialInterface.Provider[] providers = new InterstitialInterface.Provider[0];

    /** Index of the provider the load flow waits on; past the end when no flow is running. */
    private int loading;

    public InterstitialsController(InterstitialCollection collection) {
        this.collection = collection;
    }

    /** Sets the order in which providers are tried; their interstitials report to this controller. */
    public void setProviders(InterstitialInterface.Provider[] providers) {
        this.providers = providers;
        this.loading = providers.length;
        for (InterstitialInterface.Provider provider : providers) {
            collection.get(provider).setController(this);
        }
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    /** Loads the first provider and, each time one fails, the next, until one has loaded. */
    public void launchLoadFlow() {
        load(0);
    }

    private void load(int index) {
        loading = index;
        if (index < providers.length) {
            collection.get(providers[index]).load();
        }
    }

    /** Shows the first interstitial, in provider order, that has loaded. */
    public void showLoadedInterstitial() {
        showFrom(0);
    }

    private void showFrom(final int index) {
        if (index >= providers.length) return;
        collection.get(providers[index]).isLoaded(new InterstitialInterface.Delegate() {
            @Override
            public void onLoadedState(InterstitialInterface interstitial, boolean loaded) {
                if (loaded) {
                    interstitial.show();
                } else {
                    showFrom(index + 1);
                }
            }
        });
    }

    void onInterstitialLoaded(InterstitialInterface interstitial) {
        if (isLoading(interstitial)) loading = providers.length;
    }

    void onInterstitialError(InterstitialInterface interstitial) {
        if (isLoading(interstitial)) load(loading + 1);
    }

    void onInterstitialClosed(InterstitialInterface interstitial) {
        for (Delegate delegate : delegates) {
            delegate.onInterstitialClosed(this);
        }
    }

    private boolean isLoading(InterstitialInterface interstitial) {
        return loading < providers.length && providers[loading] == interstitial.getProvider();
    }
}
