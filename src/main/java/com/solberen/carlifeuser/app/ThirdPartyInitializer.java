package com.solberen.carlifeuser.app;

/**
 * Start-up state of the third-party services.
 */
public final class ThirdPartyInitializer {
    /**
     * True once the push channel is registered, so screens may wait for a push instead of asking
     * the server. The push stand-in here has no channel to register, so it stays false and
     * SaleDetailsActivity polls.
     */
    public static volatile boolean pushBound;

    private ThirdPartyInitializer() {
    }
}
