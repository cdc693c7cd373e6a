package unnamed

/**
 * Marks a screen that plays the app's own slide animations around its dialogs (photo gallery,
 * registration payment, trust badges). The screens implement none of Animation.AnimationListener's
 * callbacks, so it is a marker of its own.
 */
interface AnimationListener
