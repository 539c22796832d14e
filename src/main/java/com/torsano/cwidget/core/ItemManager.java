/*
 * Maps a list of CellItem sections onto one flat RecyclerView position space and answers count,
 * view type, holder creation, binding and span by position. Each answer is found by walking the
 * items and summing their measureItem counts. View types encode a per-class key plus the item's
 * own type, so that holder creation can find an item again. An item decoration draws per-position
 * backgrounds and decorators. Adds, updates and removals are queued in a ChangeDispatcher and
 * applied by flushChanges, which attach also runs once the adapter is known.
 */
package com.torsano.cwidget.core;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.IllegalFormatFlagsException;
import java.util.List;

public class ItemManager {
    private Activity activity;
    private List<CellItem> items = new ArrayList<>();
    /**
     * Maps each type key to the first item instance of a class seen by getItemViewType; later
     * instances of that class share the key.
     */
    SparseArray<CellItem> viewTypes = new SparseArray<>();
    /**
     * Last key handed out; keys start at 1, so every encoded view type is at least 100.
     */
    private int typeCounter = 0;

    private RecyclerView.Adapter adapter;
    private ChangeHandler changeDispatcher;

    public ItemManager(Activity activity) {
        this.activity = activity;
        this.changeDispatcher = new ChangeDispatcher(this);
    }

    /**
     * The RecyclerView must already have its adapter. The final flushChanges applies anything
     * queued before attach, since notifyDataChanged needs that adapter.
     */
    public void attach(RecyclerView recyclerView) {
        adapter = recyclerView.getAdapter();
        if (adapter != null) {
            recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
                @Override
                public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                    if (holder instanceof ItemHolder) {
                        ((ItemHolder) holder).onRecycled();
                    }
                }
            });
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    long decorationStart = System.currentTimeMillis();
                    drawDecorations(c, parent, state);
                }
            });
        } else {
            throw new IllegalFormatFlagsException("no found adapter");
        }
        flushChanges();
    }

    // Walks the visible children and draws the decoration that the owning item provides for each one.
    private void drawDecorations(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        boolean visible = false;
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return;
        }
        // lineStart and lineOffset bound the current item's positions as [lineStart, lineOffset),
        // and position is the child's index inside that item.
        int lineOffset = 0;
        int lineStart = 0;
        int position = -1;
        int currentIndex = 0;
        CellItem currentItem = null;
        // Children are taken to hold consecutive adapter positions from the first child's. For
        // sizes 3, 0, 2 and a first child at 4, the loop stops at the third item with lineStart 3,
        // lineOffset 5 and position 1; a zero-size item never passes lineOffset > index.
        int index = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        for (int i = 0; i < items.size(); i++) {
            CellItem item = items.get(i);
            int viewCount = item.measureItem(item.getData());
            lineOffset += viewCount;
            if (lineOffset > index) {
                currentItem = item;
                currentIndex = i;
                position = index - lineStart;
                visible = true;
                break;
            }
            lineStart = lineOffset;
        }
        // No item covers the first child, so nothing is drawn.
        if (!visible) {
            return;
        }
        int count = 0;
        while (count < childCount) {
            // A null decoration leaves this child undrawn, but position still advances.
            DecorationConfig decoration = currentItem.getDecoration(position);
            if (decoration != null) {
                View childView = recyclerView.getChildAt(count);
                Rect rect = new Rect();
                rect.left = childView.getLeft();
                rect.right = childView.getRight();
                rect.top = childView.getTop();
                rect.bottom = childView.getBottom();
                drawBackground(rect, canvas, decoration);
                drawDecorators(rect, canvas, decoration);
            }
            position++;
            count++;
            if (count == childCount) {
                break;
            }
            // the next child belongs to the next non-empty item
            if (lineOffset <= index + count) {
                visible = false;
                for (int i = currentIndex + 1; i < items.size(); i++) {
                    CellItem item = items.get(i);
                    int viewCount = item.measureItem(item.getData());
                    if (viewCount == 0) {
                        continue;
                    }
                    currentIndex = i;
                    currentItem = item;
                    lineStart = lineOffset;
                    lineOffset += viewCount;
                    position = 0;
                    visible = true;
                    break;
                }
                // Children past the last non-empty item get no decoration.
                if (!visible) {
                    break;
                }
            }
        }
    }

    private void drawDecorators(Rect rect, Canvas canvas, DecorationConfig decoration) {
        List<Decorator> decorators = decoration.getDecorators();
        if (decorators != null) {
            for (Decorator decorator : decorators) {
                decorator.draw(canvas, rect);
            }
        }
    }

    private void drawBackground(Rect rect, Canvas canvas, DecorationConfig decoration) {
        int color = decoration.getColor();
        // A color of 0, which is fully transparent, skips the fill.
        if (color != 0) {
            Paint paint = getPaint();
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Created on first use and shared by every background fill; its color is reset before each
     * draw.
     */
    private Paint decorationPaint = null;

    private Paint getPaint() {
        if (decorationPaint == null) {
            decorationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return decorationPaint;
    }

    // The returned type is (item type key) * 100 + (item's own view type).
    public int getItemViewType(int position) {
        int[] positionArray = locateItem(position);
        int index = positionArray[0];
        position = positionArray[1];
        CellItem item = items.get(index);
        int viewType = item.getItemViewType(position);
        // Own types are limited to 0..99 so that createViewHolder can split the result again with
        // % 100 and / 100.
        if (viewType >= 100 || viewType < 0) {
            throw new IllegalArgumentException("the type of view can't smaller than 0 or bigger than 100 >>" + item.getClass().getName());
        } else {
            // Lookup is by class, so the first instance registered for a class creates holders for
            // every instance of that class.
            for (int i = 0; i < viewTypes.size(); i++) {
                int key = viewTypes.keyAt(i);
                if (viewTypes.valueAt(i).getClass() == item.getClass()) {
                    // avoid duplications of item,
                    return key * 100 + viewType;
                }
            }
            // Example: the first class seen gets key 1, and own type 2 becomes 102.
            typeCounter++;
            viewTypes.put(typeCounter, item);
            return (typeCounter) * 100 + viewType;
        }
    }

    public ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType: 102 gives own type 2 and key 1, and the instance stored under
        // key 1 creates the holder.
        int type = viewType % 100;
        int index = (viewType - type) / 100;
        CellItem item = viewTypes.get(index);
        return item.createViewHolder(parent, type);
    }

    public void bindViewHolder(ItemHolder viewHolder, int position) {
        int[] positionArray = locateItem(position);
        // Out-of-range positions are skipped without binding.
        if (positionArray != null) {
            int index = positionArray[0];
            position = positionArray[1];
            CellItem item = items.get(index);
            item.bindViewHolder(viewHolder, position);
        }
    }

    /**
     * Sums measureItem over the current data, so pending data counts only after a flush.
     */
    public int getItemCount() {
        int count = 0;
        for (CellItem item : items) {
            count += item.measureItem(item.getData());
        }
        return count;
    }

    /**
     * Only the owning item is asked; the position inside it is not passed on.
     */
    public int getItemSpan(int position, int span) {
        int[] positionArray = locateItem(position);
        int index = positionArray[0];
        CellItem item = items.get(index);
        return item.getSpan(span);
    }

    public void addItem(CellItem item) {
        items.add(item);
        item.attach(activity, this);
        // Data set before adding is moved to pending and queued, so the item measures null data
        // until the next flush.
        if (item.getData() != null) {
            item.setPendingData(item.getData());
            item.setData(null);
            changeDispatcher.add(item);
        }
    }

    /**
     * Removal is deferred: the item stays in the list and keeps its positions until a flush
     * detaches it.
     */
    public void removeItem(CellItem item) {
        changeDispatcher.delete(item);
    }

    public void removeItems(List<CellItem> listItems) {
        for (CellItem item : listItems) {
            removeItem(item);
        }
    }

    public void detachItem(CellItem item) {
        items.remove(item);
    }

    /**
     * Repeated updates of one item before a flush collapse into one queued entry, and the last
     * data passed wins.
     */
    public <DATA> void updateItem(CellItem<DATA, ?> item, DATA data) {
        item.setPendingData(data);
        changeDispatcher.add(item);
    }

    /**
     * Applies queued changes and notifies the adapter, so it needs attach to have set the adapter
     * whenever changes are queued.
     */
    public void flushChanges() {
        changeDispatcher.flush();
    }

    // Returns {item index, position inside that item}, or null if the position is out of range.
    public int[] locateItem(int position) {
        // For sizes 3, 0, 2 and position 4: the first item leaves 1, the empty item is passed
        // over, and the third item gives {2, 1}.
        int currentPosition = position;
        int index = 0;
        for (CellItem item : items) {
            int count = item.measureItem(item.getData());
            if (currentPosition < count) {
                return new int[]{index, currentPosition};
            }
            index++;
            currentPosition -= item.measureItem(item.getData());
        }
        return null;
    }

    public void clearItems() {
        // Passing the live list works because removeItem only queues; items is not modified until
        // the flush.
        removeItems(items);
    }

    /**
     * Sums the sizes of the items before this one; for sizes 3, 0, 2 the third item's offset is 3.
     * An item not in the list gets the total count.
     */
    public int getItemOffset(CellItem item) {
        int offset = 0;
        for (CellItem item1 : items) {
            if (item1 == item) {
                break;
            } else {
                int itemSize1 = item1.measureItem(item1.getData());
                offset += itemSize1;
            }
        }
        return offset;
    }

    public int getItemSize(CellItem item) {
        return item.measureItem(item.getData());
    }

    /**
     * Requires attach to have stored the adapter.
     */
    void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Each lifecycle method below calls one CellItem hook on every item in list order, including
     * items whose removal is queued but not yet flushed.
     */
    public void attachItems() {
        for (CellItem item : items) {
            item.onAttach();
        }
    }

    public void detachItems() {
        for (CellItem item : items) {
            item.onDetach();
        }
    }

    public void destroyItems() {
        for (CellItem item : items) {
            item.onDestroy2();
        }
    }

    public void releaseItems() {
        for (CellItem item : items) {
            item.onRelease();
        }
    }
}
