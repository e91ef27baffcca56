// Stand-in for the SVGA player's SVGAVideoShapeEntity (com.opensource.svgaplayer, not served by Maven
// Central): one vector shape of a sprite's frame. The stand-in decodes no shapes (nothing is rendered),
// so the app only holds lists of it.
package com.opensource.svgaplayer.entities;

public class SVGAVideoShapeEntity {
}
