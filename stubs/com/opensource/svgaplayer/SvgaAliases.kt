// Stand-in for the SVGA player's SVGADynamicEntity name (com.opensource.svgaplayer, not served by Maven
// Central). The app's code uses both this name and the short renamed one a_2 for the same class, so
// the public name is an alias of the renamed class.
package com.opensource.svgaplayer

typealias SVGADynamicEntity = a_2
