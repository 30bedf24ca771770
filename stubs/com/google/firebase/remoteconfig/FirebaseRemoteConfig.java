package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config: a key's value is the system property of that name, "" when unset. */
public final class FirebaseRemoteConfig {
    /** getString */
    public String a(String key) {
        return System.getProperty(key, "");
    }
}
