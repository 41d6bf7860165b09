/*
 * Keyboard panel that shows clipboard history. On construction it inflates its layout, wires the
 * adapter and loads stored entries asynchronously from the repository, with pinned entries placed
 * first. It handles the adapter's callbacks: a tap pastes content through LatinIME's input
 * connection, while delete and pin changes are persisted through the repository, and pins are
 * counted against a cap of 20. While attached it receives EventBus events that refresh its strings
 * or add new entries at the top. isArrangedPin records whether pinned-first order still holds;
 * when false, the next time the view becomes visible the list is re-sorted by descending id and
 * partitioned again.
 */
package com.android.inputmethod.keyboard.clipboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.emoji.EmojiLayoutParams;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.RichInputMethodSubtype;
import com.android.inputmethod.latinh.utils.ResourceUtils;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.databinding.ViewClipboardBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class ViewClipboard extends ConstraintLayout implements ClipBoardAdapter.OnClickClipBoardListener {
  private ViewClipboardBinding binding;
  private ClipBoardAdapter clipBoardAdapter;
  private LatinIME latinIME;
  /**
   * True right after setDataToAdapter; a pin toggle or an added item sets it false, which triggers
   * re-sorting in onVisibilityChanged.
   */
  private  boolean isArrangedPin = true;
  /**
   * Count of pinned entries, kept in step by delete and pin handlers and compared against 20 in
   * onClickPin.
   */
  private int countPin = 0;
private String textMaxPin = "";
  public ViewClipboard(@NonNull @NotNull Context context) {
    super(context);
    Timber.d("jdoe 1: " + hashCode() + " " + this);
    init(context);
  }

  public ViewClipboard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ViewClipboard(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @SuppressLint("ResourceType")
  private void init(Context context){
    final KeyboardLayoutSet.Builder builder = new KeyboardLayoutSet.Builder(context,null) ;
    final Resources res = context.getResources();
    final EmojiLayoutParams emojiLayoutParams = new EmojiLayoutParams(res);
    builder.setSubtype(RichInputMethodSubtype.getEmojiSubtype());
    builder.setKeyboardGeometry(
        ResourceUtils.getDefaultKeyboardWidth(res),
        emojiLayoutParams.mEmojiKeyboardHeight);

    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is true, so the inflated layout becomes this view's child.
    binding = DataBindingUtil.inflate(inflater, R.layout.view_clipboard, this,true);

    clipBoardAdapter = new ClipBoardAdapter(this);
    // With change animations off, the notifyItemChanged from a pin toggle rebinds the row in place
    // without a crossfade.
    RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    binding.recyclerView.setAdapter(clipBoardAdapter);
    binding.imageBack.setOnClickListener(v -> {
      // The back button does nothing while the panel is hidden.
      if(getVisibility() == VISIBLE){
        if(latinIME != null ){
          latinIME.showClipboard(false);
        }
      }
    });
// The list stays hidden and the spinner shows until the load resolves; onSuccess then shows either
// the list or the no-data text.
loadDataClipboard();
    setUpTextLanguage();

  }

  private void loadDataClipboard(){
    binding.recyclerView.setVisibility(GONE);
    showTextViewNoData(false);
    binding.progressBar.setVisibility(VISIBLE);
    RepositoryProvider.getEntryPoint()
        .getClipboardRepository()
        .getListClipboardThread()
        .subscribe(new SingleObserver<ArrayList<Clipboard>>() {
          @Override
          public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

          }

          @Override
          public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ArrayList<Clipboard> clipboards) {
            binding.progressBar.setVisibility(GONE);
            // An empty result leaves the RecyclerView GONE and shows only the no-data text.
            if(clipboards.size() == 0 ){
              showTextViewNoData(true);
            }else {
              binding.recyclerView.setVisibility(VISIBLE);
              setDataToAdapter(clipboards);
            }

          }

          @Override
          public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
        Timber.e(e);
          }
        });
  }

  /**
   * Moves pinned entries to the front in their existing relative order and mutates arrayList
   * itself before handing it to the adapter; for [A, Bp, C, Dp] the result is [Bp, Dp, A, C] and
   * countPin becomes 2.
   */
  private void setDataToAdapter(ArrayList<Clipboard> arrayList) {
    if(clipBoardAdapter != null  && arrayList != null){
      ArrayList<Clipboard> clipboards = new ArrayList<>();
      for (Clipboard clipboard: arrayList ) {
        if(clipboard.isPin()){
          clipboards.add(clipboard);
        }
      }
      arrayList.removeAll(clipboards);
      arrayList.addAll(0, clipboards);
      countPin  = clipboards.size();
      isArrangedPin = true;
      clipBoardAdapter.changeList(arrayList);
    }
  }
  private void setUpTextLanguage(){
    // Reloaded here so the pin-limit toast follows a language change.
    textMaxPin   = App.getInstance().getString(R.string.only_max_20_items_can_be_pinned);
    binding.titleText.setText(App.getInstance().getString(R.string.clipBroad));
    binding.noDataText.setText(App.getInstance().getString(R.string.there_is_no_data_in_the_clipboard));
  }

  private void showTextViewNoData(boolean show){
    binding.noDataText.setVisibility(show ? VISIBLE :GONE);
  }

  public void changeColorKey(int colorKey){
    binding.imageBack.setColorFilter(colorKey);
    binding.titleText.setTextColor(colorKey);
    binding.noDataText.setTextColor(colorKey);
    // The adapter rebinds every row with the new tint.
    clipBoardAdapter.setColorFilter(colorKey);
  }
  public void setLatinIME(LatinIME latinIME) {
    this.latinIME = latinIME;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with the unregister in onDetachedFromWindow, so events reach this view only while it
    // is attached.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onClickClipContent(String contentClip) {
    if(latinIME == null){
      // Falls back to the switcher's instance when setLatinIME was never called.
      latinIME = KeyboardSwitcher.getInstance().mLatinIME;
    }
    if(latinIME == null){
      return;
    }
    // Any pending composition is committed first so the clip doesn't replace it; setting and then
    // finishing composing commits the clip, and 1 leaves the cursor after it.
    latinIME.mInputLogic.mConnection.finishComposingText();
    latinIME.mInputLogic.mConnection.setComposingText(contentClip,1);
    latinIME.mInputLogic.mConnection.finishComposingText();
  }

  @Override
  public void onClickDelete(Clipboard clipboard) {
    RepositoryProvider.getEntryPoint()
        .getClipboardRepository()
        .deleteItemClipboard(clipboard);
    if(clipboard.isPin() ){
      countPin = countPin - 1;
    }
    if(latinIME == null){
      latinIME = KeyboardSwitcher.getInstance().mLatinIME;
    }

    if(latinIME != null){
      // The adapter removed the row before calling back, so a count of 0 means the last entry is
      // gone; the empty text and the reset of clipboardRecent happen only when a LatinIME was
      // found.
      if(clipBoardAdapter.getItemCount() == 0){
        showTextViewNoData(true);
        latinIME.clipboardRecent = "";
      }

    }

  }

  @Override
  public void onClickPin(int position,Clipboard clipboard) {
// A toggled pin no longer sits in pinned-first order, so arranging is deferred to the next show.
isArrangedPin = false;
    if(clipboard.isPin()){
      countPin = countPin - 1;
    }else {
      // Unpinning is always allowed, but with 20 already pinned a 21st pin is refused with a toast
      // and nothing changes.
      if( countPin >= 20) {
        latinIME.showToast(textMaxPin);
        return;
      }
      countPin ++;
    }
    // The item is toggled first, so the repository stores the new pin state.
    clipBoardAdapter.changeItemPin(position,clipboard);
    RepositoryProvider.getEntryPoint()
        .getClipboardRepository()
        .updateItemClipboard(clipboard);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEvent(MessageEvent messageEvent){
  // 225: language changed, 226: new clipboard item
  if(messageEvent.getType() == 225){
      setUpTextLanguage();
  }else if(messageEvent.getType() == 226){
    addItemClipboardToAdapter(messageEvent.getClipboardNew());
  }
  }

  private void addItemClipboardToAdapter(Clipboard clipboard){
    showTextViewNoData(false);
    binding.recyclerView.setVisibility(VISIBLE);
    clipBoardAdapter.addNewItem(clipboard);
    // New entries go to the top whether pinned or not, which can break the pinned-first order.
    isArrangedPin = false;
  }

  @Override
  public void onVisibilityChanged(@NonNull View view, int visibility) {
    super.onVisibilityChanged(view, visibility);
    // Checks this panel's own visibility, not the view passed in, since the change may come from
    // an ancestor.
    if(getVisibility() == VISIBLE){
      if(binding != null){
        binding.recyclerView.scrollToPosition(0);
      }
      if(!isArrangedPin) {
        if (clipBoardAdapter != null) {

          // Sorts the adapter's own list in place by descending id, e.g. ids 3, 7, 5 become 7, 5,
          // 3; setDataToAdapter then moves pinned entries to the front again, recounts pins and
          // sets isArrangedPin back to true.
          Collections.sort(clipBoardAdapter.getListClipboard(), new Comparator<Clipboard>() {
            @Override
            public int compare(Clipboard o1, Clipboard o2) {
              return Integer.compare(o2.getId(), o1.getId());
            }
          });
          setDataToAdapter(clipBoardAdapter.getListClipboard());
        }
      }
    }
  }
}
