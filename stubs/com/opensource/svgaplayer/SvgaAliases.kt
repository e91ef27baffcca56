// Stand-in for the SVGA player's public entity names (com.opensource.svgaplayer, not served by Maven
// Central). The app's code uses both these names and the short renamed ones for the same
// classes, so the public names are aliases of the renamed classes.
package com.opensource.svgaplayer

typealias SVGAVideoEntity = svga2.SvgaVideoItem
typealias SVGADrawable = svga2.SvgaDrawable
typealias SVGADynamicEntity = a_2
typealias SVGACallback = svga2.GuidanceCallback
