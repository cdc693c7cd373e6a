/*
 * Holds one bank name string, set at construction and read through getbank.
 */
package com.brinora.data.model;

public class Banklist {

    private String bank;

    public Banklist(String bank) {
        this.bank = bank;
    }

    public String getbank() {
        return bank;
    }


}
