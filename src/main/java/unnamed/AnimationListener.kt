package unnamed

import android.view.animation.Animation

typealias AnimationListener = Animation.AnimationListener
