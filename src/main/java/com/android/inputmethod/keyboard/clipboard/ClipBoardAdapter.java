/*
 * Lists clipboard entries in a RecyclerView, binding each row's text, pin icon and tint, and
 * forwards row taps, delete taps and pin taps to the OnClickClipBoardListener given at
 * construction. The list is held by reference: changeList adopts the caller's list and
 * getListClipboard returns that same object, so sorting it elsewhere reorders the adapter's data
 * until the next notify. A delete edits the list here before the listener is told, while pin
 * toggles flip the flag on the item itself.
 */
package com.android.inputmethod.keyboard.clipboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.databinding.ItemClipboardBinding;
import com.telrotro.fonts.util.DoubleClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ClipBoardAdapter extends RecyclerView.Adapter<ClipBoardAdapter.Holder> {

  /**
   * Starts empty and is replaced, not copied, by changeList.
   */
  private ArrayList<Clipboard> listClipboard = new ArrayList<>();
  /**
   * As an ARGB color int, 0 is fully transparent, and rows stay that way until setColorFilter
   * supplies a color.
   */
  private int colorFilter = 0;
  private OnClickClipBoardListener onClickClipBoardListener;

  public ClipBoardAdapter(OnClickClipBoardListener onClickClipBoardListener) {
    this.onClickClipBoardListener = onClickClipBoardListener;
  }

  public static class Holder extends RecyclerView.ViewHolder {

    private ItemClipboardBinding binding;

    public Holder(@NonNull @NotNull ItemClipboardBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
    }
  }

  @Override
  public int getItemCount() {
    return listClipboard.size();
  }

  public ArrayList<Clipboard> getListClipboard() {
    // A null list only appears if changeList got null; the fresh list returned then is detached,
    // so sorting it changes nothing here.
    return listClipboard == null ? new ArrayList<>() : listClipboard;
  }

  public void addNewItem(Clipboard clipboard) {
    listClipboard.add(0, clipboard);
    notifyItemInserted(0);
    // Rebinding every row refreshes the position each row's listeners captured, since the insert
    // shifted all of them down by one.
    notifyItemRangeChanged(0, listClipboard.size());
  }

  /**
   * Only toggles the flag in memory and redraws the row; the caller persists the change.
   */
  public void changeItemPin(int position, Clipboard clipboard) {
    clipboard.setPin(!clipboard.isPin());
    notifyItemChanged(position);
  }

  public void setColorFilter(int colorFilter) {
    this.colorFilter = colorFilter;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull @NotNull ClipBoardAdapter.Holder holder, int position) {
    // This position is captured once by the delete and pin listeners below, so it goes stale after
    // inserts or removals until the row is rebound.
    final int pos = holder.getAdapterPosition();
    Clipboard clipboard = listClipboard.get(pos);

    holder.binding.txtItemClipboard.setText(clipboard.getContent());
    holder.binding.imgPin.setImageResource(clipboard.isPin()? R.drawable.ic_pin_fill :  R.drawable.ic_pin);
    holder.binding.getRoot().setOnClickListener(new ClickDispatchListener(0, ClipBoardAdapter.this,clipboard));
    holder.binding.imgRemoveClipboard.setOnClickListener(new DoubleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Guards against a stale captured position, for example a row index left past the end
        // after earlier deletes.
        if (pos >= 0 && pos < listClipboard.size() ) {
          listClipboard.remove(pos);
          notifyItemRemoved(pos);
          // Rebinds rows from pos onward so their captured positions move down by one.
          notifyItemRangeChanged(pos,listClipboard.size());
          // Called after the removal, so getItemCount already counts one fewer item when
          // ViewClipboard checks for an empty list.
          onClickClipBoardListener.onClickDelete(clipboard);
        }
      }

      @Override
      public void onDoubleClick(View v) {

      }
    });

    holder.binding.imgPin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The adapter does not toggle here; the listener may refuse at the pin limit, or call
        // changeItemPin itself.
        onClickClipBoardListener.onClickPin(pos,clipboard);
      }
    });
    setFilter(holder);
  }

  /**
   * Static entry used by ClickDispatchListener kind 0.
   */
  public static void onItemClick(ClipBoardAdapter adapter, Clipboard clipboard, View v) {
    adapter.onClickContent(clipboard, v);
  }

  private void onClickContent(Clipboard clipboard, View v) {
    onClickClipBoardListener.onClickClipContent(clipboard.getContent());
  }

  private void setFilter(Holder holder) {
    holder.binding.txtItemClipboard.setTextColor(colorFilter);
    holder.binding.imgRemoveClipboard.setColorFilter(colorFilter);
    holder.binding.imgPin.setColorFilter(colorFilter);
    holder.binding.bgLine.setBackgroundColor(colorFilter);
  }

  @NonNull
  @NotNull
  @Override
  public ClipBoardAdapter.Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent,
      int viewType) {
    LayoutInflater inflater =
        (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is false because RecyclerView attaches item views itself.
    ItemClipboardBinding itemClipboardBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_clipboard, parent, false);

    return new ClipBoardAdapter.Holder(itemClipboardBinding);
  }
  public void changeList(ArrayList<Clipboard> arrayList){
    this.listClipboard = arrayList;
    notifyDataSetChanged();
  }

  public interface OnClickClipBoardListener {
    void onClickDelete(Clipboard clipboard);

    void onClickPin(int position, Clipboard clipboard);

    void onClickClipContent(String content);

  }
}
