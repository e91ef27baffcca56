/*
 * Shows a bottom sheet listing pay channels for the current country, backed by a
 * ThirdPayChannelViewModel taken from the activity's store so it is shared with the activity.
 * onCreateView inflates the binding; onViewCreated wraps the recycler view with LoadSir, attaches
 * the lazily created adapter and subscribes three observers to the view model's LiveData under the
 * view lifecycle. The country line is rebuilt from each non-empty country code: a label, then a
 * bold, coloured name found through a string resource or a backup map. Tapping a LoadSir state
 * page calls onReload, which asks the view model to load channels again.
 */
package com.galviza.wallet.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.galviza.wallet.adapter.PayChannelListAdapter;
import com.galviza.wallet.databinding.DialogPayChannelCountryBinding;
import com.galviza.wallet.viewmodel.ThirdPayChannelViewModel;

import countries.CountryNames;

import functions.FunctionObserver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.PayCountryObserver;

import runnables.ViewRunnable;

import spans.SpannedText;

@Route(path = "/wallet/SelectPayCountryDialogFragment")
public final class ThirdSelectPayCountryDialogFragment extends BottomSheetDialogFragment implements Callback.OnReloadListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView; onViewCreated and the country updater read it without null checks, so
     * they rely on that call order.
     */
    public DialogPayChannelCountryBinding binding;

    /**
     * Created in onViewCreated by registering the recycler view, with this fragment receiving its
     * reload callbacks.
     */
    public LoadService<?> loadService;
    /**
     * The ViewModel is resolved on the first getValue; both getters call requireActivity, so that
     * first access must happen while the fragment is attached.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThirdPayChannelViewModel.class), new ActivityViewModelStoreGetter(this), new RequireActivityGetter(this));

    public final Lazy adapterDelegate;

    public ThirdSelectPayCountryDialogFragment() {
        final class AdapterFactory extends Lambda<PayChannelListAdapter> implements Function0<PayChannelListAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public PayChannelListAdapter invoke() {
                return new PayChannelListAdapter(null, new PayChannelSelectListener(ThirdSelectPayCountryDialogFragment.this), 1);
            }
        }
        // The adapter is built on the first getValue in onViewCreated and reused after that; its
        // selection listener holds this fragment.
        this.adapterDelegate = LazyKt.lazy(new AdapterFactory());
    }

    public final ThirdPayChannelViewModel getViewModel() {
        return (ThirdPayChannelViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, which doing it in onCreate ensures; 0 is
        // STYLE_NORMAL.
        setStyle(0, com.soldaren.melnorix.R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the dialog fragment adds the returned view itself.
        DialogPayChannelCountryBinding inflate = DialogPayChannelCountryBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.rootView;
        return root;
    }

    @Override
    public void onReload(View view) {
        // Called by LoadSir when a state page is tapped; it reuses the shared view model, so the
        // observers registered in onViewCreated receive the new results.
        ThirdPayChannelViewModel.loadChannels(getViewModel(), false, 1);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        DialogPayChannelCountryBinding dialogPayChannelCountryBinding = this.binding;
        // register wraps the recycler view and returns the service that switches its state pages;
        // passing this makes taps on those pages call onReload.
        this.loadService = LoadSir.getDefault().register(dialogPayChannelCountryBinding.recyclerView, this);
        DialogPayChannelCountryBinding channelCountryBinding = this.binding;
        channelCountryBinding.recyclerView.setAdapter((PayChannelListAdapter) this.adapterDelegate.getValue());
        ThirdPayChannelViewModel viewModel = getViewModel();
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and a later onViewCreated registers fresh ones against the new binding.
        viewModel.callbackLiveData.observe(getViewLifecycleOwner(), new PayCountryObserver(this, 0));
        LiveData messageLiveData = viewModel.messageLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class CountryTextUpdater extends Lambda<Unit> implements Function1<String, Unit> {
            CountryTextUpdater() {
                super(1);
            }

            @Override
            public Unit invoke(String str) {
                // A null or empty code leaves the country text as it was.
                if (str != null && str.length() != 0) {
                    DialogPayChannelCountryBinding countryBinding = ThirdSelectPayCountryDialogFragment.this.binding;
                    TextView textView = countryBinding.countryText;
                    Fragment fragment = ThirdSelectPayCountryDialogFragment.this;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(fragment.getString(com.soldaren.melnorix.R.string.wallet_current_country));
                    spannableStringBuilder.append(" ");
                    Map<String, String> map = CountryNames.labels;
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps upper-casing independent of the device language, so the
                    // keys match the map entries and the resource names.
                    String upperCase = str.toUpperCase(locale);
                    String countryLabel = (String) ((HashMap) map).get(upperCase);
                    // A code missing from labels adds nothing, leaving only the space before the
                    // name.
                    if (countryLabel != null) {
                        spannableStringBuilder.append((CharSequence) countryLabel);
                    }
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#7053d5"));
                    // length and boldStart are both read after the label, so the colour and bold
                    // spans cover exactly the country name; e.g. a 20-character prefix followed by
                    // a 5-character name gives spans from 20 to 25.
                    int length = spannableStringBuilder.length();
                    // Style 1 is Typeface.BOLD.
                    StyleSpan styleSpan = new StyleSpan(1);
                    int boldStart = spannableStringBuilder.length();
                    Resources resources = fragment.getResources();
                    String countryName;
                    try {
                        // A known country string supplies the resource type and package for the lookup
                        int anchorId = com.soldaren.melnorix.R.string.country_name_AE;
                        String resourceTypeName = resources.getResourceTypeName(anchorId);
                        String upperCode = str.toUpperCase(locale);
                        // For code eg this looks up country_name_EG; an unknown name yields 0, and
                        // getString(0) throws Resources.NotFoundException, which sends control to
                        // the backup map.
                        int identifier = resources.getIdentifier("country_name_" + upperCode, resourceTypeName, resources.getResourcePackageName(anchorId));
                        countryName = resources.getString(identifier);
                    } catch (Exception unused) {
                        Map<String, String> backupNames = CountryNames.backupNames;
                        String upperCode = str.toUpperCase(Locale.ROOT);
                        String backupName = (String) ((HashMap) backupNames).get(upperCode);
                        // With no backup name either, an empty name is appended and both spans
                        // cover zero characters.
                        countryName = backupName == null ? "" : backupName;
                    }
                    spannableStringBuilder.append((CharSequence) countryName);
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start of the span
                    // joins it, text appended at its end does not.
                    spannableStringBuilder.setSpan(styleSpan, boldStart, spannableStringBuilder.length(), 17);
                    spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 17);
                    SpannedText.into(spannableStringBuilder, textView);
                }
                return Unit.INSTANCE;
            }
        }
        CountryTextUpdater countryTextUpdater = new CountryTextUpdater();
        messageLiveData.observe(viewLifecycleOwner, new FunctionObserver(countryTextUpdater, 22));
        viewModel.channelNamesLiveData.observe(getViewLifecycleOwner(), new PayCountryObserver(this, 1));
        // post puts the runnable on the view's message queue, so it runs after onViewCreated
        // returns.
        view.post(new ViewRunnable(view, 6));
    }
}
