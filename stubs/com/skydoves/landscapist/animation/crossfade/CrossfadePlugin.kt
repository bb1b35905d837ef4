// Stand-in for the landscapist library (com.github.skydoves:landscapist), which no registry here
// serves. Only the members this app calls are present.
package com.skydoves.landscapist.animation.crossfade

import com.skydoves.landscapist.plugins.ImagePlugin

/** Fades a loaded image in over duration milliseconds. */
data class CrossfadePlugin(val duration: Int = 250) : ImagePlugin
