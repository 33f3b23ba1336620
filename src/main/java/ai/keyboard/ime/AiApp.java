/*
 * Sets up the keyboard app's process-wide services at startup: native libraries, the analytics
 * user id, the prompt database and its one-time seeding, two image pipelines, a worker executor,
 * emoji and dictionary defaults, crash reporting and a package-change receiver. onCreate stores
 * the application in instance first, because the library loader, the prompt seeding, the image
 * loader and AboutActivity read it afterwards. The database is built step by step from a DbConfig:
 * a generated implementation class is loaded by reflection and checked against the configured
 * migration specs and type converters before it is published. attachBaseContext runs before
 * onCreate and adds extra dex files on VMs without multidex support.
 */
package ai.keyboard.ime;

import ai.keyboard.ime.theme.apk.receiver.ApkMonitorReceiver;
import ai.keyboard.ime.ui.prompt.dao.AppDatabase;
import ai.keyboard.inputmethod.chatbot.gpt.R;

import app.analytics.ServiceStarter;
import app.cache.ImageCache;
import app.cache.file.ImageFileCache;
import app.cache.lru.LruImageCache;
import app.db.AutoClosingOpenHelper;
import app.db.BaseDatabase;
import app.db.CopyOpenHelper;
import app.db.DbConfig;
import app.db.migration.AutoMigrationConfig;
import app.db.migration.SchemaMigration;
import app.db.sqlite.OpenHelperFactory;
import app.db.sqlite.SqlDatabase;
import app.executor.TaskExecutors;
import app.fresco.FrescoConfig;
import app.fresco.MemoryCacheConfig;
import app.fresco.ParamsSupplier;
import app.imageloader.DecodeOptionsHolder;
import app.imageloader.ImageLoaderHolder;
import app.imageloader.ThreadPools;
import app.imageloader.decode.ImageDecoder;
import app.imageloader.memory.FuzzyMemCache;
import app.imageloader.memory.LruMemCache;
import app.imageloader.util.KeyComparator;
import app.imageloader.util.ImageLoaderLog;
import app.multidex.MultiDexInstaller;
import app.nativelib.LibraryLoader;
import app.prompt.CommonUtilsKt;
import app.prompt.RoutedRunnable;
import app.prompt.TaskRunner;
import app.prompt.RecommendedPrompt;
import app.model.PromptItem;
import app.util.AppSettings;
import app.util.AppUtils;
import app.util.FileCopier;

import dao.PromptItemDao;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.android.inputmethod.latin.DictionaryUnpacker;
import com.facebook.FacebookSdk;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Sets;
import com.facebook.common.soloader.SoLoaderShim;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.squareup.okhttp.OkHttpClient;

import util.digest.Digester;
import util.digest.HashCodeHasher;
import util.digest.Md5Hasher;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AiApp
        extends Application
{
    /**
     * Null until onCreate assigns it. Code that runs before Application.onCreate must not use it.
     */
    public static AiApp instance = null;

    /**
     * Assigned once near the middle of onCreate, after all implementation checks pass. getDatabase
     * and getPromptDao return it as is, so a call to getPromptDao before then throws
     * NullPointerException.
     */
    public static AppDatabase database;

    public static synchronized AppDatabase getDatabase()
    {
        return database;
    }

    public static AiApp getInstance()
    {
        return instance;
    }

    public PromptItemDao getPromptDao()
    {
        return database.promptItemDao();
    }

    /**
     * Built in onCreate with one core thread, one maximum thread and an unbounded deque, so
     * submitted tasks run one at a time in submission order. The 10 second keep-alive does not end
     * that core thread, because core thread timeout is never enabled.
     */
    public static ThreadPoolExecutor executor;

    /**
     * The only hand-written migration passed to the database builder. IF NOT EXISTS lets it run
     * against a database that already has the clipboard_data table without failing.
     */
    public static final SchemaMigration clipboardTableCallback = new SchemaMigration()
    {
        @Override
        public final void migrate(SqlDatabase db)
        {
            db.execute("CREATE TABLE IF NOT EXISTS `clipboard_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT)");
        }
    };

    /**
     * Display density scale from the default display's metrics, set in onCreate, so it reads 0
     * until then.
     */
    public float density;
    /**
     * Loaded from the firstGuideUser key of the ai.keyboard.ime.pref preferences in onCreate, and
     * false when the key is absent.
     */
    public static boolean firstGuideUser;
    public SharedPreferences prefs;

    @Override
    public final void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Extra dex files are installed by hand only when the VM cannot load them itself. The
        // install needs the APK path (sourceDir) and the app data directory.
        if (!MultiDexInstaller.vmMultidexCapable)
        {
            ApplicationInfo info = null;
            try
            {
                // A RuntimeException here is swallowed and leaves info null, which skips the
                // install. Any other failure during the install is rethrown as a RuntimeException
                // that carries only the message.
                try
                {
                    info = getApplicationInfo();
                } catch (RuntimeException e)
                {
                }
                if (info != null)
                {
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                }
            } catch (Exception e)
            {
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // Assigned before anything else because the library loader, the asset reads and the image
        // loader below all use this static.
        instance = this;
        try {
            // All four libraries share one try block. A failure is printed and startup continues,
            // but any libraries after the failing one in the list are not loaded here.
            LibraryLoader libraryLoader = new LibraryLoader();
            libraryLoader.force = true;
            libraryLoader.loadLibrary(instance,"jni_latinime");
            libraryLoader.loadLibrary(instance,"un7z");
            libraryLoader.loadLibrary(instance,"imagepipeline");
            libraryLoader.loadLibrary(instance,"gifimage");
        }catch (Throwable e){
            e.printStackTrace();
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        String androidId = "";
        try
        {
            // The analytics user id is resolved through three fallbacks in order: the secure
            // ANDROID_ID setting, then the same key in system settings, then Build.SERIAL read by
            // reflection. Each lookup that throws is ignored.
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e)
        {
        }
        if (TextUtils.isEmpty(androidId))
        {
            try
            {
                androidId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e)
            {
            }
        }
        if (androidId == null || androidId.length() == 0)
        {
            try
            {
                Field field = Build.class.getDeclaredField("SERIAL");
                field.setAccessible(true);
                androidId = (String) field.get(null);
            } catch (Exception e)
            {
            }
        }
        // Turns a null result from every fallback into an empty string before it is passed to
        // setUserId.
        androidId = TextUtils.isEmpty(androidId) ? "" : androidId;
        firebaseAnalytics.setUserId(androidId);
        Context context = getApplicationContext();
        // The container holds the clipboard migration. Auto migrations from the implementation are
        // added to it further down, unless their start version already has an entry.
        BaseDatabase.Migrations builder = new BaseDatabase.Migrations();
        SchemaMigration[] migrationArray = new SchemaMigration[]{clipboardTableCallback};
        HashSet<Integer> migrationVersions = new HashSet<>();
        for (int i = 0; i < migrationArray.length; i++)
        {
            SchemaMigration migration = migrationArray[i];
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        builder.addMigrations(migrationArray);
        BaseDatabase databaseImpl;
        if (context == null)
        {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        } else
        {
            Executor ioExecutor = TaskExecutors.ioThreadExecutor;
            OpenHelperFactory sQLiteOpenHelperFactory = new OpenHelperFactory();

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Without an ActivityManager, or on a low-RAM device, journalMode is 2; otherwise it
            // is 3. Only 3 turns on write-ahead logging further down.
            int journalMode = (activityManager == null || app.ui.handlers.AppUtils.isLowRamDevice(activityManager)) ? 2 : 3;

            DbConfig configuration = new DbConfig(context,
                    "ai_keyboard",
                    sQLiteOpenHelperFactory,
                    builder,
                    journalMode,
                    ioExecutor,
                    ioExecutor);
            // The implementation class name is derived from AppDatabase. With package
            // ai.keyboard.ime.ui.prompt.dao, the canonical name is reduced to AppDatabase, and
            // _Impl is appended to give ai.keyboard.ime.ui.prompt.dao.AppDatabase_Impl. A nested
            // name such as Outer.Inner would become Outer_Inner_Impl.
            String subclassName = AppDatabase.class.getPackage().getName();
            String subclassCanonicalName = AppDatabase.class.getCanonicalName();
            if (!subclassName.isEmpty())
            {
                subclassCanonicalName = subclassCanonicalName.substring(subclassName.length() + 1);
            }

            String subclassImplementationName = subclassCanonicalName.replace('.', '_');
            subclassImplementationName = subclassImplementationName + "_Impl";
            Object subclass;
            try
            {
                String fullPackage = subclassName.isEmpty() ? subclassImplementationName : subclassName + "." + subclassImplementationName;
                // The class is loaded with static initialization and created through its
                // no-argument constructor. Each reflection failure is rethrown as a
                // RuntimeException naming AppDatabase.
                Class<?> aClass = Class.forName(fullPackage, true, AppDatabase.class.getClassLoader());
                subclass = aClass.newInstance();
            } catch (ClassNotFoundException e)
            {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName() + ". "
                        + subclassImplementationName + " does not exist");
            } catch (IllegalAccessException e)
            {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e)
            {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }

            BaseDatabase roomDatabase = (BaseDatabase) subclass;
            // The open helper has to exist before the auto-migration and helper checks below,
            // because they read or unwrap roomDatabase.openHelper.
            roomDatabase.openHelper = roomDatabase.createOpenHelper(configuration);

            Set<Class<? extends AutoMigrationConfig>> requiredAutoMigrationSpecs = roomDatabase.getRequiredAutoMigrationSpecs();
            BitSet usedSpecs = new BitSet();
            // Each spec class the implementation requires is matched against the configured spec
            // objects, scanning from last to first. The first compatible object found is used, and
            // its index is marked in usedSpecs. If a required spec has no match, construction
            // stops with IllegalArgumentException.
            for (Class<? extends AutoMigrationConfig> autoMigrationSpec : requiredAutoMigrationSpecs)
            {
                int foundIndex = -1;
                for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--)
                {
                    Object obj = configuration.autoMigrationSpecs.get(i);
                    if (autoMigrationSpec.isAssignableFrom(obj.getClass()))
                    {
                        foundIndex = i;
                        usedSpecs.set(i);
                        break;
                    }
                }
                if (foundIndex < 0)
                {
                    throw new IllegalArgumentException("A required auto migration spec ("
                            + autoMigrationSpec.getCanonicalName()
                            + ") is missing in the database configuration.");
                }
                roomDatabase.autoMigrationSpecs.put(autoMigrationSpec, (AutoMigrationConfig) configuration.autoMigrationSpecs.get(foundIndex));
            }
            // Checks the other direction: every configured spec must have been used by some
            // requirement. For example, if the configuration holds two specs and only index 1 was
            // matched, index 0 triggers the exception.
            for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--)
            {
                if (!usedSpecs.get(i))
                {
                    throw new IllegalArgumentException("Unexpected auto migration specs found."
                            + " Annotate AutoMigrationSpec"
                            + " implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                    );
                }
            }

            // Register the auto migrations that are not already in the container.
            List<SchemaMigration> migrations = roomDatabase.getAutoMigrations();

            for (SchemaMigration migration : migrations)
            {
                // A manual migration with the same start version takes priority, so the auto
                // migration for that version is skipped.
                if (!configuration.migrationContainer.migrationMap.containsKey(migration.startVersion))
                {
                    configuration.migrationContainer.addMigration(migration);
                }
            }

            // If the helper chain contains a CopyOpenHelper, that helper gets the full
            // configuration.
            CopyOpenHelper sqLiteOpenHelper = BaseDatabase.unwrapOpenHelper(CopyOpenHelper.class, roomDatabase.openHelper);
            if (sqLiteOpenHelper != null)
            {
                sqLiteOpenHelper.databaseConfiguration = configuration;
            }

            AutoClosingOpenHelper autoClosingHelper = BaseDatabase.unwrapOpenHelper(AutoClosingOpenHelper.class, roomDatabase.openHelper);
            if (autoClosingHelper != null)
            {
                roomDatabase.invalidationTracker.getClass();
                throw null;
            }

            // With journalMode 3, write-ahead logging is on; with 2, it is off.
            boolean wal = configuration.journalMode == 3;
            roomDatabase.openHelper.setWriteAheadLoggingEnabled(wal);

            roomDatabase.callbacks = null;
            roomDatabase.queryExecutor = configuration.queryExecutor;

            roomDatabase.allowMainThreadQueries = false;

            // Verify that converters match those given by the database implementation.
            Map<Class<?>, List<Class<?>>> requiredConverters = roomDatabase.getRequiredTypeConverters();
            // Type converters are checked the same way as migration specs. Every converter the
            // implementation requires must match a configured object (scanned from last to first),
            // and afterwards every configured object must have been used, or an
            // IllegalArgumentException is thrown.
            BitSet used = new BitSet();
            for (Map.Entry<Class<?>, List<Class<?>>> entry : requiredConverters.entrySet())
            {
                Class<?> klass = entry.getKey();
                for (Class<?> converter : entry.getValue())
                {
                    int foundIndex = -1;
                    for (int i = configuration.typeConverters.size() - 1; i >= 0; i--)
                    {
                        Object obj = configuration.typeConverters.get(i);
                        if (converter.isAssignableFrom(obj.getClass()))
                        {
                            foundIndex = i;
                            used.set(i);
                            break;
                        }
                    }
                    if (foundIndex < 0)
                    {
                        throw new IllegalArgumentException("A required type converter ("
                                + converter + ") for"
                                + " " + klass.getCanonicalName() + " is missing in the database"
                                + " configuration.");
                    }
                    roomDatabase.typeConverters.put(converter, configuration.typeConverters.get(foundIndex));
                }
            }

            for (int i = configuration.typeConverters.size() - 1; i >= 0; i--)
            {
                if (!used.get(i))
                {
                    throw new IllegalArgumentException("Unexpected type converter "
                            + configuration.typeConverters.get(i) + ". Annotate TypeConverter"
                            + " class with @ProvidedTypeConverter annotation or remove this"
                            + " converter from the builder.");
                }
            }
            databaseImpl = roomDatabase;
        }
        // The database is published only after every check has passed, so readers never see a
        // half-configured instance through this field.
        database = (AppDatabase) databaseImpl;
        SharedPreferences allPrefs = instance.getSharedPreferences("settings_config", MODE_PRIVATE);
        // Prompt seeding runs only on the first launch, tracked by a flag in the settings_config
        // preferences.
        final boolean isInit = allPrefs.getBoolean("config_key_init_database", false);
        if (!isInit)
        {
            String currentLanguage = instance.getString(R.string.current_language_abbr);
            // The asset path uses the language abbreviation resource as its folder. For example,
            // an abbreviation of en gives en/hot.json.
            final String filePath = currentLanguage + "/" + "hot.json";
            String fileText = CommonUtilsKt.readAssetText(instance, filePath);
            List<RecommendedPrompt> beans = CommonUtilsKt.parsePrompts(fileText, "hot");

            List<PromptItem> list = new ArrayList<>();
            for (int i = 0, len = beans.size(); i < len; i++)
            {
                RecommendedPrompt it = beans.get(i);
                PromptItem item = new PromptItem(it.id, it.title, it.prompt, it.tab);
                list.add(item);
            }

            // The insert is handed to TaskRunner as a RoutedRunnable, so onCreate does not wait
            // for the prompts to be written.
            TaskRunner.execute(new RoutedRunnable(0, database, list));

            // commit writes the flag synchronously, so the next process start sees it and skips
            // seeding again.
            allPrefs.edit().putBoolean("config_key_init_database", true)
                    .commit();
        }
        // Fresco's native loads first try System.loadLibrary, and on UnsatisfiedLinkError fall
        // back to LibraryLoader. The handler must be installed before Fresco.initialize.
        SoLoaderShim.Handler handler = new SoLoaderShim.Handler()
        {
            @Override
            public final void loadLibrary(String libraryName)
            {
                try
                {
                    System.loadLibrary(libraryName);
                } catch (UnsatisfiedLinkError e)
                {
                    LibraryLoader libraryLoader = new LibraryLoader();
                    libraryLoader.loadLibrary(instance,libraryName);
                }
            }
        };
        SoLoaderShim.setHandler(handler);
        // The pipeline config is built only once per process and kept in FrescoConfig.config, so a
        // later onCreate reuses it.
        if (FrescoConfig.config == null)
        {
            ImagePipelineConfig.Builder pipelineBuilder = OkHttpImagePipelineConfigFactory.newBuilder(this, new OkHttpClient());
            int maxCacheSize = MemoryCacheConfig.maxMemoryCacheSize;
            // The bitmap cache uses maxMemoryCacheSize both as its total size limit and as its
            // eviction-queue size limit. The entry counts and the largest single entry are left
            // unbounded with Integer.MAX_VALUE.
            MemoryCacheParams params = new MemoryCacheParams(maxCacheSize, Integer.MAX_VALUE, maxCacheSize,
                    Integer.MAX_VALUE, Integer.MAX_VALUE);
            // The main disk cache is the examplesoft_cache folder inside the app cache directory.
            // Its 41943040-byte limit is 40 × 1024 × 1024.
            pipelineBuilder.setBitmapMemoryCacheParamsSupplier(new ParamsSupplier(params))
                    .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(this).setBaseDirectoryPath(getCacheDir())
                            .setBaseDirectoryName("examplesoft_cache").setMaxCacheSize(41943040L).build());
            // Every pipeline request goes through a RequestLoggingListener.
            pipelineBuilder.setRequestListeners(Sets.newHashSet(new RequestListener[]{new RequestLoggingListener()}));
            pipelineBuilder.setDownsampleEnabled(true);
            FrescoConfig.config = pipelineBuilder.build();
        }
        Fresco.initialize(this, FrescoConfig.config);

        FacebookSdk.sdkInitialize(getApplicationContext());

        WindowManager windowManager = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Density is taken from the default display before any view code can ask for it.
        density = outMetrics.density;
        prefs = getSharedPreferences("ai.keyboard.ime.pref", Context.MODE_PRIVATE);
        Context appContext = getApplicationContext();
        // Double-checked locking ensures that only one ImageLoaderHolder is created, even if
        // another thread gets here first. The second null check inside the lock catches a holder
        // created while this thread waited.
        if (ImageLoaderHolder.instance == null)
        {
            synchronized (ImageLoaderHolder.class)
            {
                if (ImageLoaderHolder.instance == null)
                {
                    ImageLoaderHolder.instance = new ImageLoaderHolder();
                }
            }

        }
        // The universal image loader is configured only while the holder has no configuration.
        // Each warning below only logs: the setting after it is applied either way.
        if (ImageLoaderHolder.instance.config == null)
        {
            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(appContext);
            if (config.taskExecutor != null || config.taskExecutorForCachedImages != null)
            {
                ImageLoaderLog.log(Log.WARN, null,
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.threadPriority = 3;
            config.denyCacheImageMultipleSizesInMemory = true;
            Md5Hasher md5Hasher = new Md5Hasher();
            if (config.diskCache != null)
            {
                ImageLoaderLog.log(Log.WARN, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            // Because the MD5 name generator is set here, the HashCodeHasher fallback further down
            // is not used on this path.
            config.diskCacheFileNameGenerator = md5Hasher;
            if (config.memoryCache != null)
            {
                ImageLoaderLog.log(Log.WARN, null, "memoryCache() and memoryCacheSize() calls overlap each other");
            }
            // 10485760 = 10 × 1024 × 1024 bytes. It becomes the memory cache size below, and since it
            // is non-zero the memory-class estimate there is not used.
            config.memoryCacheSize = 10485760;
            if (config.diskCache != null)
            {
                ImageLoaderLog.log(Log.WARN, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // 20971520 = 20 × 1024 × 1024 bytes. This size and the file count become the disk cache's
            // limits below.
            config.diskCacheSize = 20971520;
            if (config.diskCache != null)
            {
                ImageLoaderLog.log(Log.WARN, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            // This file count and the 20 MB size passed above are both handed to the LRU disk
            // cache as its limits.
            config.diskCacheFileCount = 600;
            if (config.taskExecutor != null || config.taskExecutorForCachedImages != null)
            {
                ImageLoaderLog.log(Log.WARN, null,
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.tasksProcessingType = 2;
            if (config.taskExecutor == null)
            {
                // Both executors take the pool size from the builder, with priority 3. The first
                // always uses processing type 2; the second takes tasksProcessingType, which was
                // also set to 2 just above.
                config.taskExecutor = ThreadPools.newThreadPool(config.threadPoolSize, config.threadPriority, 2);
            }
            if (config.taskExecutorForCachedImages == null)
            {
                config.taskExecutorForCachedImages = ThreadPools.newThreadPool(config.threadPoolSize, config.threadPriority, config.tasksProcessingType);
            }
            if (config.diskCache == null)
            {
                if (config.diskCacheFileNameGenerator == null)
                {
                    config.diskCacheFileNameGenerator = new HashCodeHasher();
                }
                Context cacheContext = config.context;
                Digester nameGenerator = config.diskCacheFileNameGenerator;
                long diskCacheSize = config.diskCacheSize;
                int diskCacheFileCount = config.diskCacheFileCount;
                // The non-individual cache directory gets a uil-images subfolder. If that folder
                // neither exists nor can be created, the cache directory itself becomes the
                // reserve location.
                File cacheDir = AppUtils.getDiskCacheDir(cacheContext, false);
                File imagesDir = new File(cacheDir, "uil-images");
                File reserveDir = !imagesDir.exists() && !imagesDir.mkdir() ? cacheDir : imagesDir;
                ImageCache diskCache;
                createCache:
                {
                    // Because the size is 20971520 here, the size-limited LRU cache is tried
                    // first, in a uil-images folder under the individual cache directory. An
                    // IOException is logged and falls through to the unlimited ImageFileCache.
                    if (diskCacheSize > 0L || diskCacheFileCount > 0)
                    {
                        File individualDir = AppUtils.getDiskCacheDir(cacheContext, true);
                        File individualImagesDir = new File(individualDir, "uil-images");
                        File lruDir = !individualImagesDir.exists() && !individualImagesDir.mkdir() ? individualDir : individualImagesDir;
                        try
                        {
                            diskCache = new LruImageCache(lruDir, reserveDir, nameGenerator, diskCacheSize, diskCacheFileCount);
                            break createCache;
                        } catch (IOException e)
                        {
                            ImageLoaderLog.log(Log.ERROR, e, null);
                        }
                    }
                    File unlimitedDir = AppUtils.getDiskCacheDir(cacheContext, true);
                    diskCache = new ImageFileCache(unlimitedDir, nameGenerator);
                }
                config.diskCache = diskCache;
            }
            if (config.memoryCache == null)
            {
                Context memoryContext = config.context;
                int memoryCacheSize = config.memoryCacheSize;
                // This estimate is used only when no size was set: one eighth of the memory class,
                // in bytes. For example, a 64 MB class gives 64 × 1048576 / 8 = 8388608. Apps with
                // the large-heap flag use the large memory class instead.
                if (memoryCacheSize == 0)
                {
                    ActivityManager memoryManager = (ActivityManager) memoryContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = memoryManager.getMemoryClass();
                    memoryCacheSize = ((memoryContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? memoryManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
                }
                config.memoryCache = new LruMemCache(memoryCacheSize);
            }
            // denyCacheImageMultipleSizesInMemory is set above, so the LruMemCache built just before is
            // wrapped in a FuzzyMemCache.
            if (config.denyCacheImageMultipleSizesInMemory)
            {
                KeyComparator keyComparator = new KeyComparator();
                config.memoryCache = new FuzzyMemCache(config.memoryCache, keyComparator);
            }
            // The downloader, decoder and default display options are filled in only when still
            // unset, so an earlier setting on the builder is kept.
            if (config.downloader == null)
            {
                config.downloader = new BaseImageDownloader(config.context);
            }
            if (config.decoder == null)
            {
                config.decoder = new ImageDecoder();
            }
            if (config.defaultDisplayImageOptions == null)
            {
                DecodeOptionsHolder.DecodeOptions optionsBuilder = new DecodeOptionsHolder.DecodeOptions();
                config.defaultDisplayImageOptions = new DecodeOptionsHolder(optionsBuilder);
            }
            // The configuration is fixed from the builder's final state before it is attached to
            // the holder.
            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration(config);
            if (ImageLoaderHolder.instance == null)
            {
                synchronized (ImageLoaderHolder.class)
                {
                    if (ImageLoaderHolder.instance == null)
                    {
                        ImageLoaderHolder.instance = new ImageLoaderHolder();
                    }
                }
            }
            final ImageLoaderHolder holder = ImageLoaderHolder.instance;
            // Locking the holder makes this a single set: a config is stored only if none is
            // present, and a second initialization only logs a warning.
            synchronized (holder)
            {
                if (holder.config == null)
                {
                    if (ImageLoaderLog.writeDebugLogs)
                    {
                        ImageLoaderLog.log(Log.DEBUG, null, "Initialize ImageLoader with configuration", new Object[]{});
                    }

                    holder.config = configuration;
                } else
                {
                    ImageLoaderLog.log(Log.WARN, null, "Try to initialize ImageLoader which had already been initialized before. "
                            + "To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.", new Object[]{});
                }
            }
        }
        firstGuideUser = prefs.getBoolean("firstGuideUser", false);
        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        SharedPreferences defPrefs = PreferenceManager.getDefaultSharedPreferences(instance);
        boolean isFirstLaunchCustomEmoji = defPrefs.getBoolean("ime_default_custom_emoji", true);
        // On the first launch, the emoji package id is set to 11 once. The flag is then cleared
        // with a synchronous commit, so later launches do not overwrite the user's choice.
        if (isFirstLaunchCustomEmoji)
        {
            AppSettings.setEmojiPackageId(11);
            PreferenceManager.getDefaultSharedPreferences(instance).edit()
                    .putBoolean("ime_default_custom_emoji", false).commit();
        }
        String dictPath = FileCopier.getDataPath() + "main_e_en";
        File file = new File(dictPath);
        // If the main_e_en dictionary file is missing from the data path, DictionaryUnpacker runs
        // on a new background thread, and onCreate does not wait for it.
        if (!file.exists())
        {
            DictionaryUnpacker dictionaryLoader = new DictionaryUnpacker();
            new Thread(dictionaryLoader).start();
        }

        ServiceStarter appCenter;
        // The ServiceStarter singleton is created under the class lock. start then runs under the
        // instance's own lock, with Analytics and Crashes as the services.
        synchronized (ServiceStarter.class)
        {
            if (ServiceStarter.instance == null)
            {
                ServiceStarter.instance = new ServiceStarter();
            }
            appCenter = ServiceStarter.instance;
        }
        synchronized (appCenter)
        {
            appCenter.start(this, new Class[]{
                    Analytics.class,
                    Crashes.class});
        }
        // Package added and removed broadcasts reach only receivers registered while the app runs.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Both actions match only intents whose data uses the package scheme, which is how these
        // broadcasts identify the added or removed app.
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        registerReceiver(new ApkMonitorReceiver(), packageFilter);
    }
}
