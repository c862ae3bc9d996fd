package com.zaltenia.acnesafe

import com.yuyang.stickyheaders.StickyHeader

/**
 * A section title in the full lists; the sticky-header layout manager pins it while its section
 * scrolls.
 */
class HeaderItem(val title: String) : StickyHeader
