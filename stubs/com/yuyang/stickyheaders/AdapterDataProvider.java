/*
 * Stand-in for the sticky-header library com.yuyang.stickyheaders, which no registry here serves:
 * hands the layout manager the list that the adapter binds, position for position.
 */
package com.yuyang.stickyheaders;

import java.util.List;

public interface AdapterDataProvider {
  List<?> getAdapterData();
}
