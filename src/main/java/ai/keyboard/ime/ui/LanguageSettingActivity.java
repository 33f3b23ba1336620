/*
 * Lets the user pick which keyboard languages are enabled. The enabled locales are stored in
 * default preferences as the "subtype_local_set" string set, and each locale's own key holds a
 * time in milliseconds. onCreate first makes sure a current locale exists and is in that set, then
 * retries pending dictionary downloads, copies installed language packs once, and starts a
 * LanguageLoaderRunnable thread. The handler builds SubtypeAdapter when it gets a message whose
 * what is 0. The adapter lists two sections under headers and writes each enable or disable choice
 * back to the same preferences.
 */
package ai.keyboard.ime.ui;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CloseLanguageClickListener;
import app.ui.LanguageLoaderRunnable;
import app.dict.DictDownloader;
import app.model.LocaleComparator;
import app.model.SubtypeHolder;
import app.model.UsageRecord;
import app.ui.handlers.PreferenceHelper;
import subtypes.SubtypeChecks;
import app.util.FileCopier;
import app.util.InputMethodUtils;
import app.util.LanguageConfig;
import com.android.inputmethod.latin.DictionaryUnpacker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LanguageSettingActivity extends Activity {
	public LanguageSettingActivity self;
	public RecyclerView recyclerView;
	public SubtypeAdapter adapter;
	public Set<String> enabledLocales;
	public SharedPreferences prefs;

	public List<LocaleComparator> availableSubtypes;
	public List<LocaleComparator> undownloadedSubtypes;
	public List<SubtypeHolder> langPacks;
	public ImageView backButton;
	public static final int defaultIndex = 0;

	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ai_language_setting);

		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ai_theme_more_title);
		this.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.bkcolor));

		backButton = (ImageView) this.findViewById(R.id.iv_foto_theme_more_back);
		TextView title = (TextView) this.findViewById(R.id.tv_foto_theme_more_title);
		title.setText(R.string.ai_setting_index_language);

		CloseLanguageClickListener backOnclickListener = new CloseLanguageClickListener(this);
		backButton.setOnClickListener(backOnclickListener);

		SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String currentSubtypeLocale = defaultPrefs.getString("current_subtype_locale", null);

		if (!TextUtils.isEmpty(currentSubtypeLocale)) {
			// Work on a copy: the set returned by SharedPreferences must not be modified
			Set<String> enabledLanguages = new HashSet<String>(defaultPrefs.getStringSet(
					"subtype_local_set", new HashSet<String>()));

			// A stored current locale that is missing from the set is added and time-stamped. The
			// editor is only opened when something changes.
			if (enabledLanguages.size() == 0 || !enabledLanguages.contains(currentSubtypeLocale)) {
				SharedPreferences.Editor editor = defaultPrefs.edit();

				enabledLanguages.add(currentSubtypeLocale);

				editor.putStringSet("subtype_local_set", enabledLanguages);

				editor.putLong(currentSubtypeLocale, System.currentTimeMillis());
				editor.apply();
			}

		} else {
			// No current locale is stored yet. The system locale is matched to a subtype, and that
			// subtype's locale becomes current.
			Locale locale = Locale.getDefault();
			InputMethodSubtype ks = InputMethodUtils.findSubtypeForLocale(this, locale);

			HashSet<String> localeSet = new HashSet<String>();

			if (ks != null) {
				localeSet.clear();

				String subtypeLocale = ks.getLocale();

				localeSet.add(subtypeLocale);

				// The dictionary is looked up from the system locale itself, not from the matched
				// subtype's locale string.
				final String dictLocale = DictionaryUnpacker.dictionaryFor(locale);
				if (dictLocale != null) {
					DictDownloader.downloadDict(this, dictLocale);
				}

				SharedPreferences.Editor editor = defaultPrefs.edit();

				editor.putString("current_subtype_locale", subtypeLocale);
				editor.putLong(subtypeLocale, System.currentTimeMillis());

				final boolean isAscii = SubtypeChecks.isAsciiCapable(ks);

				// A subtype that is not ASCII-capable also gets en_US enabled and time-stamped,
				// and its English dictionary is requested.
				if (!isAscii) {
					localeSet.add("en_US");

					DictDownloader.downloadDict(this, "en");

					editor.putLong("en_US",
							System.currentTimeMillis());
				}
				editor.putStringSet("subtype_local_set", localeSet);
				editor.apply();

			} else {
				// No subtype matches the system locale, so en_US becomes both the current locale
				// and the only enabled one.
				localeSet.clear();
				localeSet.add("en_US");

				DictDownloader.downloadDict(this, "en");

				SharedPreferences.Editor editor = defaultPrefs.edit();

				editor.putString("current_subtype_locale",
						"en_US");
				editor.putLong("en_US", System.currentTimeMillis());
				editor.putStringSet("subtype_local_set", localeSet);
				editor.apply();
			}
		}

		// Languages added while offline are downloaded once the screen opens online again.
		for (String waiting : new HashSet<String>(getSharedPreferences("foto_download_dicts", Context.MODE_PRIVATE)
				.getStringSet("foto_dicts_waiting_download_list", new HashSet<String>()))) {
			DictDownloader.downloadDict(this, waiting);
		}

		self = this;

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// A copy: the set that SharedPreferences returns must not be changed in place, or a later
		// put of it counts as no change and is not saved.
		enabledLocales = new HashSet<String>(prefs.getStringSet("subtype_local_set", new HashSet<String>()));

		// Returning here leaves recyclerView and the adapter unset, so the list stays empty.
		if (enabledLocales == null || enabledLocales.size() == 0) {

			return;
		}

		// The language pack scan runs only once: the flag is stored even when copyLanguagePacks
		// throws, and that error is ignored.
		boolean languagePacksScanned = prefs.getBoolean(
				"first_language_setting", false);
		if (!languagePacksScanned) {

			try {
				copyLanguagePacks();
			} catch (Throwable th) {

			}

			PreferenceHelper.putPreference(prefs, "first_language_setting", true);

		}

		recyclerView = (RecyclerView) findViewById(R.id.recyclerview_foto_language);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// getItemCount reads availableSubtypes and undownloadedSubtypes, so both lists must be set
		// before a message with what 0 reaches the handler.
		Thread languageLoader = new Thread(new LanguageLoaderRunnable(this));
		languageLoader.start();

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity.
	 * Messages sent from the loader thread are therefore handled on that thread, where touching
	 * the RecyclerView is allowed.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				adapter = new SubtypeAdapter();
				recyclerView.setAdapter(adapter);
			}
		}
	};

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	// Enables the locales of installed language packs and copies their main_ asset files
	public final void copyLanguagePacks() {
		final PackageManager pm = this.getPackageManager();
		SharedPreferences.Editor editor = prefs.edit();
		List<PackageInfo> packageList = pm.getInstalledPackages(0);
		if (packageList != null) {
			for (PackageInfo pi : packageList) {
				String pkgName = pi.packageName;
				if (TextUtils.isEmpty(pkgName)) {
					continue;
				}
				if (pkgName.startsWith("com.fotoable.keyboard.langpack")) {
					// The locale is the text after the last dot of the package name, so a name
					// ending in ".de" gives "de". It is used only if it matches an entry of
					// LanguageConfig.allLanguages.
					String locale = pkgName.substring(pkgName.lastIndexOf(".") + 1);
					for (int j = 0; j < LanguageConfig.allLanguages.length; j++) {
						if (LanguageConfig.allLanguages[j].equals(locale)) {
							// The locale is added to the copied enabledLocales set, and its
							// timestamp is staged on the shared editor. Both are saved after the
							// loop.
							this.enabledLocales.add(locale);

							editor.putLong(locale, System.currentTimeMillis());

							File localFile = new File(FileCopier.getDataPath()
									+ "main_" + locale);

							// An existing dictionary file skips the copy, but the locale stays
							// enabled.
							if (localFile != null && localFile.exists()) {

								continue;
							}

							String assetsFileName = "main_" + locale;

							try {

								// The pack's assets are read through its own package context,
								// under the name main_ plus the locale.
								Context packageContext = this.createPackageContext(pkgName,
										Context.CONTEXT_IGNORE_SECURITY);
								InputStream is = null;
								FileOutputStream os = null;
								String outFileName = FileCopier.getDataPath() + "/" + assetsFileName;
								try {
									is = packageContext.getAssets().open(assetsFileName);
									os = new FileOutputStream(outFileName);
									byte[] buffer = new byte[1024];
									int length = -1;
									while ((length = is.read(buffer)) != -1) {
										os.write(buffer, 0, length);
									}
									is.close();
									os.flush();
									os.close();
								} catch (Exception e) {
									e.printStackTrace();
									// A failed copy deletes the partly written output file, so no
									// truncated dictionary is left behind.
									File outFile = new File(outFileName);
									if (outFile != null && outFile.exists()) {

										outFile.delete();
									}

								} finally {
									if (is != null) {
										try {
											is.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}

									if (os != null) {
										try {
											os.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}

								}
							} catch (Exception e) {

								e.printStackTrace();
							}
						}
					}
				}
			}
			// The set and timestamps are saved only when the installed package list is not null.
			editor.putStringSet("subtype_local_set", enabledLocales);
			editor.apply();
		}
	}

	public final class SubtypeAdapter extends RecyclerView.Adapter {
		public final LanguageSettingActivity activity = LanguageSettingActivity.this;
		public final LayoutInflater inflater;
		public final LocaleComparator emptyItem;

		public SubtypeAdapter() {
			inflater = LayoutInflater.from(self);
			emptyItem = new LocaleComparator();

		}

		/**
		 * Enabling sets rank 1, adds the locale to enabledLocales if it is absent, and saves the
		 * set with a fresh timestamp. Disabling sets rank 0 and removes only the locale's
		 * timestamp key; the set itself is not changed here. Either way the whole list is redrawn.
		 */
		public static void setSubtypeEnabled(SubtypeAdapter adapter, boolean enabled, LocaleComparator item) {
			if (enabled) {

				item.rank = 1;

				String locale = item.subtype.getLocale();

				if (!adapter.outer().enabledLocales.contains(locale)) {

					adapter.outer().enabledLocales.add(locale);
				}

				SharedPreferences.Editor editor = adapter.outer().prefs.edit();
				editor.putStringSet("subtype_local_set",
						adapter.outer().enabledLocales);

				editor.putLong(locale, System.currentTimeMillis());
				editor.apply();
			} else {

				item.rank = 0;

				String locale = item.subtype.getLocale();

				SharedPreferences.Editor editor = adapter.outer().prefs.edit();

				editor.remove(locale);
				editor.apply();

				// When the disabled locale is the current one, the first usage record built from
				// enabledLocales becomes current. With no records, the same locale is written
				// back.
				String currentLocale = adapter.outer().prefs.getString("current_subtype_locale", "");

				if (locale.equals(currentLocale)) {
					SharedPreferences.Editor edit = adapter.outer().prefs.edit();

					List<UsageRecord> localeList = InputMethodUtils.loadSortedUsageRecords(
							adapter.outer().self, adapter.outer().enabledLocales);

					if (localeList.size() > 0) {
						final String setLanguageLocale = localeList.get(defaultIndex).name;
						try {
							edit.putString("current_subtype_locale", setLanguageLocale);
							edit.apply();
						} catch (Exception e) {
						}
					} else {
						edit.putString("current_subtype_locale", locale);
						edit.apply();
					}
				}

			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			// Two header rows are counted. For example, 3 available and 2 undownloaded subtypes
			// give 7 rows: header at 0, available at 1–3, header at 4, and undownloaded at 5–6.
			return availableSubtypes.size() + undownloadedSubtypes.size() + /* headers */2;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 is a section header and type 1 is a language row. The second header sits just
			// after the last available subtype.
			if (position == 0)
				return 0;
			else if (position == availableSubtypes.size() + 1)
				return 0;
			return 1;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder abstractHolder, int position) {
			SubtypeViewHolder holder = (SubtypeViewHolder) abstractHolder;
			final int viewType = getItemViewType(position);
			if (viewType == 0) {
				if (position == 0) {

					holder.titleView.setText(R.string.available_lang);
				} else {
					holder.titleView.setText(R.string.undoanloaded_lang);
				}
			} else {
				if (position <= availableSubtypes.size()) {

					// Available rows start at position 1, so position 1 maps to index 0.
					int index = position - 1;

					if (index < 0) {
						index = 0;
					}

					LocaleComparator lc = availableSubtypes.get(index);
					InputMethodSubtype subtype = lc.subtype;
					holder.displayNameView.setText(lc.locale != null ? lc.locale.trim() : "");
					if (lc.rank == 1) {

						holder.enabledCheckBox.setVisibility(View.VISIBLE);
						holder.enabledCheckBox.setChecked(true);
						holder.deleteButton.setVisibility(View.GONE);
						holder.addView.setVisibility(View.GONE);

						// Only ASCII-capable subtypes show a layout label, which falls back to
						// QWERTY when the label is empty.
						boolean isAscii = SubtypeChecks.isAsciiCapable(lc.subtype);
						if (!isAscii) {

							holder.layoutView.setVisibility(View.GONE);
						} else {

							holder.layoutView.setVisibility(View.VISIBLE);
							holder.layoutView
									.setText(TextUtils.isEmpty(lc.label) ? "QWERTY"
											: lc.label);
							holder.layoutView.setOnClickListener(new LanguageDialogClickListener(
									this, lc));
						}

						// An enabled row can be toggled only when hasMultipleUsedLocales holds for
						// enabledLocales. Otherwise its checkbox and container are made
						// unclickable.
						if (InputMethodUtils.hasMultipleUsedLocales(self, enabledLocales)) {
							holder.enabledCheckBox.setClickable(true);
							holder.itemContainer.setClickable(true);
						} else {

							holder.enabledCheckBox.setClickable(false);
							holder.itemContainer.setClickable(false);
						}

					} else {
						// A recycled holder may come from a row that was made unclickable.
						holder.enabledCheckBox.setClickable(true);
						holder.itemContainer.setClickable(true);
						holder.enabledCheckBox.setVisibility(View.VISIBLE);
						holder.enabledCheckBox.setChecked(false);
						holder.deleteButton.setVisibility(View.VISIBLE);
						holder.addView.setVisibility(View.GONE);
						holder.layoutView.setVisibility(View.GONE);

						holder.deleteButton.setOnClickListener(new RemoveLanguageClickListener(this, lc, index, subtype));

					}

					// The toggle listeners are attached only to clickable rows. Both the container
					// and the checkbox route to the same item.
					if (holder.enabledCheckBox.isClickable()) {
						holder.itemContainer.setOnClickListener(new CheckboxToggleListener(this,
								holder, lc));

						holder.enabledCheckBox.setOnClickListener(new SubtypeCheckListener(this,
								holder, lc));
					}

				} else {
					// Subtracts the available count and both headers. With 3 available subtypes,
					// position 5 maps to index 0.
					int index = position - availableSubtypes.size() - 2;
					LocaleComparator lc = undownloadedSubtypes.get(index);
					InputMethodSubtype subtype = lc.subtype;
					holder.displayNameView.setText(lc.locale != null ? lc.locale.trim() : "");
					holder.enabledCheckBox.setVisibility(View.GONE);
					holder.deleteButton.setVisibility(View.GONE);
					holder.addView.setVisibility(View.VISIBLE);
					holder.layoutView.setVisibility(View.GONE);

					holder.itemContainer.setOnClickListener(
							new AddLanguageClickListener(this, lc, index, subtype)
					);

				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			if (viewType == 0) {

				View view = inflater.inflate(R.layout.ai_language_setting_title, parent, false);
				// The tag must be set before the holder is built, because SubtypeViewHolder reads
				// it to decide which views to look up.
				view.setTag(Integer.valueOf(0));
				SubtypeViewHolder holder = new SubtypeViewHolder(view);
				return holder;
			} else {

				View view = inflater.inflate(R.layout.ai_language_setting_item, parent, false);
				view.setTag(Integer.valueOf(1));
				SubtypeViewHolder holder = new SubtypeViewHolder(view);
				return holder;

			}
		}

		/**
		 * Gives the static setSubtypeEnabled access to the activity's preferences and enabled set
		 * through an adapter instance.
		 */
		private LanguageSettingActivity outer() {
			return LanguageSettingActivity.this;
		}
	}

	public final class SubtypeViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;
		public TextView displayNameView;
		public LinearLayout itemContainer;
		public TextView layoutView;
		public TextView addView;

		public CheckBox enabledCheckBox;
		public ImageView deleteButton;

		public SubtypeViewHolder(View itemView) {
			super(itemView);

			// Header holders bind only titleView; in them every other view field stays null, so
			// they must not be bound as language rows.
			int tag = ((Integer) itemView.getTag()).intValue();
			if (tag == 0) {
				titleView = (TextView) itemView.findViewById(R.id.tv_foto_language_setting_title);

			} else {
				itemContainer = (LinearLayout) itemView
						.findViewById(R.id.ll_foto_language_item_container);
				displayNameView = (TextView) itemView
						.findViewById(R.id.tv_foto_language_item_display_name);
				addView = (TextView) itemView.findViewById(R.id.tv_foto_language_item_add);

				layoutView = (TextView) itemView.findViewById(R.id.tv_foto_language_item_layout);

				enabledCheckBox = (CheckBox) itemView
						.findViewById(R.id.cb_foto_language_item_enabled);

				deleteButton = (ImageView) itemView.findViewById(R.id.iv_foto_language_item_delete);
			}

		}

	}

}
