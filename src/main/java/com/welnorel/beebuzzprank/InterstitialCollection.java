/*
 * Builder gathers interstitials in an EnumMap keyed by each one's own provider, and build hands
 * that map to the collection. get returns null for a provider that was never added. The built
 * collection keeps the builder's map itself.
 */
package com.welnorel.beebuzzprank;

import java.util.EnumMap;
import java.util.Map;

/**
 * Description: The platform's interstitials, one for each provider.
 */
public class InterstitialCollection {

    private final Map<InterstitialInterface.Provider, InterstitialInterface> interstitials;

    private InterstitialCollection(Map<InterstitialInterface.Provider, InterstitialInterface> interstitials) {
        this.interstitials = interstitials;
    }

    public InterstitialInterface get(InterstitialInterface.Provider provider) {
        return interstitials.get(provider);
    }

    public static class Builder {

        private final Map<InterstitialInterface.Provider, InterstitialInterface> interstitials
                = new EnumMap<InterstitialInterface.Provider, InterstitialInterface>(InterstitialInterface.Provider.class);

        /** A later interstitial of the same provider replaces the earlier one. */
        public Builder addInterstitial(InterstitialInterface interstitial) {
            // EnumMap rejects a null key, so an interstitial whose getProvider returns null throws
            // here.
            interstitials.put(interstitial.getProvider(), interstitial);
            return this;
        }

        public InterstitialCollection build() {
            return new InterstitialCollection(interstitials);
        }
    }
}
