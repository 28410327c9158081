/*
 * Stand-in for the youth banner library: page-change animations. The stand-in banner changes
 * pages without animation and ignores the choice.
 */
package com.youth.banner;

public enum Transformer {
    Default
}
