/*
 * Stand-in for the sticky-header library com.yuyang.stickyheaders: marks the elements of the
 * adapter data that are section headers.
 */
package com.yuyang.stickyheaders;

public interface StickyHeader {
}
