package com.mivorio.dev497232.app563589;

/**
 * How a page's content comes on screen.
 */
public enum ContentAnimation {
    /** The content shows as laid out, with no animation. */
    NONE
}
