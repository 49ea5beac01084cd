/*
 * Checks how InterstitialsController goes through providers in a fixed order. Fake interstitials
 * fail or load at once, as told, and append each load and show call to calls. setUp registers
 * ADMOB, CHARTBOOST and an InterstitialUniversal under UNKNOWN in that order. A delegate counts
 * the closes the controller reports.
 */
package com.welnorel.beebuzzprank;

import static org.junit.Assert.assertEquals;

import com.welnorel.beebuzzprank.InterstitialInterface.Provider;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class InterstitialsControllerTest {

    /**
     * The load and show calls of both fakes, in the order they happened, so one string comparison
     * checks both the order and that nothing else was called.
     */
    private final List<String> calls = new ArrayList<String>();
    private Fake admob, chartboost;
    private InterstitialsController controller;
    private int closed;

    /** An interstitial whose loads fail or succeed as told, recording each call. */
    private class Fake extends InterstitialInterface.Fundamentals {
        /**
         * Each test sets fails before starting the flow. loaded keeps the result of the last load
         * and is what isLoaded reports.
         */
        boolean fails, loaded;

        Fake(Provider provider) {
            super(provider);
        }

        @Override
        protected void performLoad() {
            calls.add("load " + getProvider());
            // loaded is set before the callback, so any isLoaded query made while the callback
            // runs already sees the result.
            loaded = !fails;
            if (fails) onProviderInterstitialError(); else onProviderInterstitialLoaded();
        }

        @Override
        protected void performShow() {
            calls.add("show " + getProvider());
            // A show closes at once, so the close count can be checked right after
            // showLoadedInterstitial.
            onProviderInterstitialClosed();
        }

        @Override
        public void isLoaded(Delegate delegate) {
            delegate.onLoadedState(this, loaded);
        }
    }

    @Before
    public void setUp() {
        admob = new Fake(Provider.ADMOB);
        chartboost = new Fake(Provider.CHARTBOOST);
        controller = new InterstitialsController(new InterstitialCollection.Builder()
                .addInterstitial(admob).addInterstitial(chartboost)
                .addInterstitial(new InterstitialInterface.InterstitialUniversal()).build());
        // This array gives the order in which loads are tried.
        controller.setProviders(new Provider[]{Provider.ADMOB, Provider.CHARTBOOST, Provider.UNKNOWN});
        controller.addDelegate(new InterstitialsController.Delegate() {
            @Override
            public void onInterstitialClosed(InterstitialsController controller) {
                closed++;
            }
        });
    }

    @Test
    public void loadFlowStopsAtTheFirstThatLoads() {
        controller.launchLoadFlow();
        // ADMOB loads, so the flow never tries CHARTBOOST.
        assertEquals("[load ADMOB]", calls.toString());
    }

    @Test
    public void failuresFallThroughInOrder() {
        admob.fails = true;
        chartboost.fails = true;
        controller.launchLoadFlow();
        // Both fakes fail. The universal interstitial after them does not log into calls.
        assertEquals("[load ADMOB, load CHARTBOOST]", calls.toString());
        controller.showLoadedInterstitial();
        // With nothing loaded, a show request makes no show call and reports no close.
        assertEquals(2, calls.size());
        assertEquals(0, closed);
    }

    @Test
    public void showsOnlyTheFirstLoadedAndTellsWhenItCloses() {
        admob.fails = true;
        controller.launchLoadFlow();
        controller.showLoadedInterstitial();
        // Only CHARTBOOST loaded, so it is the one shown, and its immediate close reaches the
        // delegate once.
        assertEquals("[load ADMOB, load CHARTBOOST, show CHARTBOOST]", calls.toString());
        assertEquals(1, closed);
    }

    @Test
    public void lateErrorOfAnEarlierProviderDoesNotRestartTheFlow() {
        controller.launchLoadFlow();
        chartboost.onProviderInterstitialError();
        admob.onProviderInterstitialError();
        // Errors reported after ADMOB has already loaded start no new loads, both from the later
        // provider and from the one that had loaded.
        assertEquals("[load ADMOB]", calls.toString());
    }
}
