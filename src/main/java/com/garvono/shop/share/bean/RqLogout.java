/*
 * Holds the two values a logout request carries, a client id string and an int provider code, with
 * plain getters and setters and no checks.
 */
package com.garvono.shop.share.bean;

public class RqLogout {
    private String clientId;
    private int provider;

    public String getClientId() {
        return clientId;
    }

    public int getProvider() {
        return provider;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }
}
