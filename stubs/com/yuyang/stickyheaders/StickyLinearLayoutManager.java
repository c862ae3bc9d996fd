/*
 * Stand-in for the sticky-header library com.yuyang.stickyheaders: a vertical LinearLayoutManager
 * that keeps the header of the section at the top of the list pinned there while its section
 * scrolls under it, until the next header pushes it out. The pinned copy lies in the
 * RecyclerView's overlay, above its rows.
 */
package com.yuyang.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StickyLinearLayoutManager extends LinearLayoutManager {
  private final AdapterDataProvider provider;
  private RecyclerView recyclerView;
  private RecyclerView.ViewHolder header;

  public StickyLinearLayoutManager(Context context, AdapterDataProvider provider) {
    super(context);
    this.provider = provider;
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    super.onAttachedToWindow(view);
    recyclerView = view;
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    pinHeader();
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    pinHeader();
    return scrolled;
  }

  private void pinHeader() {
    if (recyclerView == null) {
      return;
    }
    List<?> data = provider.getAdapterData();
    int first = findFirstVisibleItemPosition();
    int position = first;
    while (position >= 0 && !(data.get(position) instanceof StickyHeader)) {
      position--;
    }
    if (position < 0) {
      if (header != null) {
        recyclerView.getOverlay().remove(header.itemView);
        header = null;
      }
      return;
    }
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (header == null) {
      header = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
      recyclerView.getOverlay().add(header.itemView);
    }
    adapter.bindViewHolder(header, position);
    View view = header.itemView;
    int left = recyclerView.getPaddingLeft();
    int width = recyclerView.getWidth() - left - recyclerView.getPaddingRight();
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int height = view.getMeasuredHeight();
    // The next header, once it comes within the pinned one's height, pushes it up.
    int top = recyclerView.getPaddingTop();
    for (int next = first + 1; next < data.size(); next++) {
      if (data.get(next) instanceof StickyHeader) {
        View nextView = findViewByPosition(next);
        if (nextView != null) {
          top = Math.min(top, nextView.getTop() - height);
        }
        break;
      }
    }
    view.layout(left, top, left + width, top + height);
  }
}
