// Stand-in for the landscapist library (com.github.skydoves:landscapist), which no registry here
// serves. Only the members this app calls are present.
package com.skydoves.landscapist.plugins

/** A plugin added to an image component with `+plugin`. */
interface ImagePlugin
