package com.soltefen.mobile.screen;

public interface Screen {

    /**
     * Background is never derived from an element; the tracker reports it only while its
     * background flag is set.
     */
    public enum ScreenType {
        Unknown,
        Dialog,
        Popup,
        FloatingWindow,
        Activity,
        Background;
    }

    /**
     * @return returns the type of the latest added Android component. For example in an incase
     * that a Fragment is above activity, fragment will be returned, if a dialog
     * is opened after a fragment then the dialog will be returned.
     */
    ScreenType getScreenType();

}
