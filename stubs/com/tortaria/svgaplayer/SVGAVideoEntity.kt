// Stand-in for the parsed-movie type of the SVGA player (com.tortaria.svgaplayer, a fork of SVGAPlayer-Android), whose
// source is not in this checkout. The stand-in view parses nothing, so an entity carries only the source it was loaded from.
package com.tortaria.svgaplayer

class SVGAVideoEntity(val source: String)
