package com.cn.quadelia.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import server.MallServer;

/**
 * The start command's main(): starts the stand-in server, points the app at it (setting quadelia.server), then runs
 * the app under Robolectric through AppHost (Robolectric builds its sandbox in its JUnit runner).
 */
public final class RunApp {
    private RunApp() {
    }

    public static void main(String[] args) {
        MallServer server = MallServer.start();
        System.setProperty("quadelia.server", server.getBaseUrl());
        System.out.println("[host] stand-in server at " + server.getBaseUrl());
        Result r = new JUnitCore().run(AppHost.class);
        for (Failure f : r.getFailures()) {
            System.err.println("[host] FAILED: " + f.getTrace());
        }
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
