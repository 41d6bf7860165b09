package com.android.inputmethod.keyboard.translate;

import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import androidx.core.widget.TextViewKt;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.common.Constants;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.repository.TranslateRepository;
import com.telrotro.fonts.databinding.ViewChooseLanguageBinding;
import com.telrotro.fonts.databinding.ViewTranslateKbBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The translate bar, between the strip and the keyboard (the strip's translate icon opens it): the
 * keys type the text to translate into its field, and the translation from the translate server
 * stands in the app's field as the text being composed, replaced as the typing goes on. Enter, or
 * closing the bar, keeps it. The input language (detected by default) and the output language
 * (English by default) are kept in the preferences.
 */
public class ViewTranslateKb extends FrameLayout {
    private static final String KEY_INPUT_LANGUAGE = "translate_input_language";
    private static final String KEY_OUTPUT_LANGUAGE = "translate_output_language";

    private final LatinIME latinIME;
    private final ViewGroup inputView;
    private final ViewTranslateKbBinding binding;
    private final TranslateRepository repository;
    private ViewChooseLanguageBinding chooseBinding;
    private String inputLanguage;
    private String outputLanguage;
    private Disposable request;
    private int keyboardTopMargin;

    /** The bar joins the keyboard's input view, hidden until show(). */
    public ViewTranslateKb(LatinIME latinIME, ViewGroup inputView) {
        super(latinIME);
        this.latinIME = latinIME;
        this.inputView = inputView;
        binding = ViewTranslateKbBinding.inflate(LayoutInflater.from(latinIME), this, true);
        repository = RepositoryProvider.getEntryPoint().getTranslateRepository();
        repository.getListLanguage();
        inputLanguage = repository.getListLanguageRecent(KEY_INPUT_LANGUAGE,
                new ArrayList<>(Collections.singletonList(""))).get(0);
        outputLanguage = repository.getListLanguageRecent(KEY_OUTPUT_LANGUAGE,
                new ArrayList<>(Collections.singletonList("en"))).get(0);
        showLanguageNames();

        binding.imgBack.setOnClickListener(v -> latinIME.closeTranslate());
        binding.imgClose.setOnClickListener(v -> binding.edtInput.setText(""));
        binding.imgChangeLanguage.setOnClickListener(v -> swapLanguages());
        binding.tvInputLanguage.setOnClickListener(v -> showLanguages(true));
        binding.tvOutputLanguage.setOnClickListener(v -> showLanguages(false));
        TextViewKt.doAfterTextChanged(binding.edtInput, text -> {
            translate(text.toString());
            return Unit.INSTANCE;
        });
        setVisibility(GONE);
        inputView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Under the strip, the keyboard moved down by the bar's height. */
    public void show() {
        View keyboard = inputView.findViewById(R.id.keyboard_view);
        FrameLayout.LayoutParams keyboardParams = (FrameLayout.LayoutParams) keyboard.getLayoutParams();
        keyboardTopMargin = keyboardParams.topMargin;
        ((FrameLayout.LayoutParams) getLayoutParams()).topMargin = keyboardTopMargin;
        measure(MeasureSpec.makeMeasureSpec(inputView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        keyboardParams.topMargin = keyboardTopMargin + getMeasuredHeight();
        keyboard.setLayoutParams(keyboardParams);
        setVisibility(VISIBLE);
    }

    /** Keeps the translation, and gives the keyboard its place back. */
    public void close() {
        keepTranslation();
        hideLanguages();
        setVisibility(GONE);
        View keyboard = inputView.findViewById(R.id.keyboard_view);
        FrameLayout.LayoutParams keyboardParams = (FrameLayout.LayoutParams) keyboard.getLayoutParams();
        keyboardParams.topMargin = keyboardTopMargin;
        keyboard.setLayoutParams(keyboardParams);
    }

    /**
     * A key while the bar shows: a character or delete edits the text to translate, enter keeps the
     * translation and starts a new text. Other keys (shift, symbols) are not taken.
     */
    public boolean onCodeInput(int code) {
        Editable text = binding.edtInput.getText();
        if (code == Constants.CODE_ENTER) {
            keepTranslation();
        } else if (code == Constants.CODE_DELETE) {
            if (text.length() > 0) {
                text.delete(text.length() - Character.charCount(Character.codePointBefore(text, text.length())),
                        text.length());
            }
        } else if (code > 0) {
            text.append(new String(Character.toChars(code)));
        } else {
            return false;
        }
        return true;
    }

    private void translate(String text) {
        if (request != null) {
            request.dispose();
        }
        binding.lottie.setVisibility(GONE);
        showMessage(binding.groupShowTranslate);
        if (text.isEmpty()) {
            setTranslation("");
            return;
        }
        if (!Utils.isNetworkAvailable(getContext())) {
            showMessage(binding.groupTurnOnInternet);
            return;
        }
        binding.lottie.setVisibility(VISIBLE);
        request = repository.getTranslate(inputLanguage, outputLanguage, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(translation -> {
                    binding.lottie.setVisibility(GONE);
                    setTranslation(translation);
                }, error -> {
                    // The server refuses a pair it can't translate; without a network the call fails too.
                    binding.lottie.setVisibility(GONE);
                    showMessage(Utils.isNetworkAvailable(getContext())
                            ? binding.groupNoSupport : binding.groupTurnOnInternet);
                });
    }

    /** The text being composed in the app's field is the translation. */
    private void setTranslation(String translation) {
        InputConnection connection = latinIME.getCurrentInputConnection();
        if (connection != null) {
            connection.setComposingText(translation, 1);
        }
    }

    private void keepTranslation() {
        if (request != null) {
            request.dispose();
        }
        InputConnection connection = latinIME.getCurrentInputConnection();
        if (connection != null) {
            connection.finishComposingText();
        }
        binding.edtInput.setText("");
    }

    /** One of the typed text, "no internet" and "language not supported" rows shows. */
    private void showMessage(View group) {
        binding.groupShowTranslate.setVisibility(group == binding.groupShowTranslate ? VISIBLE : GONE);
        binding.groupTurnOnInternet.setVisibility(group == binding.groupTurnOnInternet ? VISIBLE : GONE);
        binding.groupNoSupport.setVisibility(group == binding.groupNoSupport ? VISIBLE : GONE);
    }

    private String languageName(String code) {
        for (String[] language : repository.LIST_LANGUAGE) {
            if (language[0].equals(code)) {
                return (language[4] + " " + language[1]).trim();
            }
        }
        return code;
    }

    private void showLanguageNames() {
        binding.tvInputLanguage.setText(languageName(inputLanguage));
        binding.tvOutputLanguage.setText(languageName(outputLanguage));
    }

    /** A detected input language has nothing to swap with. */
    private void swapLanguages() {
        if (!inputLanguage.isEmpty()) {
            setLanguages(outputLanguage, inputLanguage);
        }
    }

    private void setLanguages(String input, String output) {
        inputLanguage = input;
        outputLanguage = output;
        repository.addListLanguageRecent(KEY_INPUT_LANGUAGE, new ArrayList<>(Collections.singletonList(input)));
        repository.addListLanguageRecent(KEY_OUTPUT_LANGUAGE, new ArrayList<>(Collections.singletonList(output)));
        showLanguageNames();
        translate(binding.edtInput.getText().toString());
    }

    /**
     * The input languages (detection first) or the output languages, in the keyboard's place; a
     * tap picks one.
     */
    private void showLanguages(boolean input) {
        if (chooseBinding == null) {
            chooseBinding = DataBindingUtil.inflate(LayoutInflater.from(latinIME), R.layout.view_choose_language,
                    inputView, false);
            inputView.addView(chooseBinding.getRoot(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, KeyboardSwitcher.getInstance().getHeightKeyboard(),
                    Gravity.BOTTOM));
        }
        List<String[]> languages = Arrays.asList(repository.LIST_LANGUAGE);
        RecyclerView list = input ? chooseBinding.rvFirst : chooseBinding.rvSecond;
        list.setLayoutManager(new LinearLayoutManager(latinIME));
        list.setAdapter(new LanguageTranslateAdapter(input ? languages : languages.subList(1, languages.size()),
                input ? inputLanguage : outputLanguage, code -> {
                    hideLanguages();
                    if (input) {
                        setLanguages(code, outputLanguage);
                    } else {
                        setLanguages(inputLanguage, code);
                    }
                }));
        chooseBinding.cvFirst.setVisibility(input ? VISIBLE : GONE);
        chooseBinding.rvFirst.setVisibility(input ? VISIBLE : GONE);
        chooseBinding.cvSecond.setVisibility(input ? GONE : VISIBLE);
        chooseBinding.rvSecond.setVisibility(input ? GONE : VISIBLE);
        chooseBinding.getRoot().setVisibility(VISIBLE);
    }

    private void hideLanguages() {
        if (chooseBinding != null) {
            chooseBinding.getRoot().setVisibility(GONE);
        }
    }
}
