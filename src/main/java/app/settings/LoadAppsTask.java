/*
 * Coroutine body that builds the list of selectable apps for the picker screen. It first lists
 * launcher activities per user profile through LauncherApps, giving one entry per package and
 * profile. If that yields nothing, it falls back to a package manager query for the current user
 * only. Stored keys that hold only a package name are then rewritten as "package:user" keys, and
 * each entry's selected flag is re-read after that rewrite. The sorted list is the coroutine's
 * return value.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;
import android.os.UserManager;

import com.taltato.kyuubimask.SelectAppsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.PrefsRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoadAppsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectAppsActivity activity;

    public LoadAppsTask(SelectAppsActivity selectAppsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = selectAppsActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadAppsTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadAppsTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs straight through in one call.
        ResultKt.throwOnFailure(result);
        ArrayList entries = new ArrayList();
        SelectAppsActivity selectAppsActivity = this.activity;
        LauncherApps launcherApps = selectAppsActivity.getSystemService(LauncherApps.class);
        UserManager userManager = selectAppsActivity.getSystemService(UserManager.class);
        // A missing UserManager leaves the profile list null, which skips the LauncherApps path
        // entirely.
        List<UserHandle> userProfiles = userManager != null ? userManager.getUserProfiles() : null;
        UserHandle myUserHandle = android.os.Process.myUserHandle();
        Set excludedPackages = selectAppsActivity.excludedPackages;
        if (launcherApps != null && userProfiles != null && !userProfiles.isEmpty()) {
            for (UserHandle userHandle : userProfiles) {
                // The handle's hash code is used as the numeric user id in storage keys and in
                // isSelected lookups.
                int userId = userHandle.hashCode();
                // Entries from any profile other than the calling one are flagged otherProfile.
                boolean isCurrentUser = userHandle.equals(myUserHandle);
                // A SecurityException for one profile skips only that profile; entries already
                // gathered from other profiles are kept.
                try {
                    List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, userHandle);
                    Intrinsics.checkNotNullExpressionValue(activityList, "getActivityList(...)");
                    // Groups activities by package in first-seen order, so a package with several
                    // launcher activities becomes a single entry.
                    LinkedHashMap activitiesByPackage = new LinkedHashMap();
                    for (Object info : activityList) {
                        String packageName = ((LauncherActivityInfo) info).getApplicationInfo().packageName;
                        Object group = activitiesByPackage.get(packageName);
                        if (group == null) {
                            group = new ArrayList();
                            activitiesByPackage.put(packageName, group);
                        }
                        ((List) group).add(info);
                    }
                    LinkedHashMap shownPackages = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) activitiesByPackage.entrySet()) {
                        String packageName = (String) entry.getKey();
                        // Leaves out this app's own package and every package in the activity's
                        // excluded set.
                        if (!Intrinsics.areEqual(packageName, selectAppsActivity.getPackageName()) && !excludedPackages.contains(packageName)) {
                            shownPackages.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) shownPackages.entrySet()) {
                        String packageName = (String) entry.getKey();
                        List infos = (List) entry.getValue();
                        Intrinsics.checkNotNullParameter(infos, "<this>");
                        // The label comes from the package's first launcher activity and falls
                        // back to the package name when there is none.
                        LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) (infos.isEmpty() ? null : infos.get(0));
                        CharSequence labelText = launcherActivityInfo == null ? null : launcherActivityInfo.getLabel();
                        String label = labelText == null ? null : labelText.toString();
                        if (label == null) {
                            label = packageName;
                        }
                        StringBuilder sb = new StringBuilder();
                        Intrinsics.checkNotNull(packageName);
                        sb.append(packageName);
                        sb.append(":");
                        sb.append(userId);
                        // Storage key is "package:userId", e.g. "com.example.app" in profile 10
                        // gives "com.example.app:10".
                        String storageKey = sb.toString();
                        Intrinsics.checkNotNull(label);
                        PrefsRepository prefsRepository = selectAppsActivity.prefsRepository;
                        if (prefsRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                            throw null;
                        }
                        entries.add(new AppEntry(label, packageName, userId, storageKey, prefsRepository.isSelected(packageName, userId), !isCurrentUser));
                    }
                } catch (SecurityException ignored) {
                }
            }
        }
        // Used only when the profile pass produced no entries at all, for example when
        // LauncherApps is unavailable or every profile threw.
        if (entries.isEmpty()) {
            Intent launcherIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
            List<ResolveInfo> resolveInfos = selectAppsActivity.getPackageManager().queryIntentActivities(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
            ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(resolveInfos, 10));
            for (ResolveInfo resolveInfo : resolveInfos) {
                packageNames.add(resolveInfo.activityInfo.packageName);
            }
            // A package can expose several MAIN/LAUNCHER activities, so the names are deduplicated
            // before entries are built.
            Iterable distinctPackages = CollectionsKt.distinct(packageNames);
            ArrayList candidates = new ArrayList();
            for (Object candidate : distinctPackages) {
                String packageName = (String) candidate;
                if (!Intrinsics.areEqual(packageName, selectAppsActivity.getPackageName()) && !excludedPackages.contains(packageName)) {
                    candidates.add(candidate);
                }
            }
            Iterator candidateIterator = candidates.iterator();
            while (candidateIterator.hasNext()) {
                String packageName = (String) candidateIterator.next();
                String label;
                try {
                    ApplicationInfo applicationInfo = selectAppsActivity.getPackageManager().getApplicationInfo(packageName, 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                    label = selectAppsActivity.getPackageManager().getApplicationLabel(applicationInfo).toString();
                } catch (PackageManager.NameNotFoundException ignored) {
                    label = packageName;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(packageName);
                sb.append(":");
                Intrinsics.checkNotNull(packageName);
                sb.append("0");
                String storageKey = sb.toString();
                Intrinsics.checkNotNull(label);
                PrefsRepository prefsRepository = selectAppsActivity.prefsRepository;
                if (prefsRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                    throw null;
                }
                // Fallback entries are always tied to user 0 with key "package:0" and are never
                // flagged as from another profile.
                entries.add(new AppEntry(label, packageName, 0, storageKey, prefsRepository.isSelected(packageName, 0), false));
            }
        }
        PrefsRepository prefsRepository = selectAppsActivity.prefsRepository;
        if (prefsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
            throw null;
        }
        Iterable storedKeys = prefsRepository.getSelectedKeys();
        ArrayList legacyPackages = new ArrayList();
        for (Object key : storedKeys) {
            // Stored keys with no colon are package-only keys that need rewriting.
            if (!StringsKt.contains((String) key, ":", false)) {
                legacyPackages.add(key);
            }
        }
        // keys holding only a package name are replaced by "package:user" keys
        if (!legacyPackages.isEmpty()) {
            // Maps each package to every user id found among the entries, e.g. "com.example.app"
            // to [0, 10].
            LinkedHashMap userIdsByPackage = new LinkedHashMap();
            for (AppEntry appEntry : (ArrayList<AppEntry>) entries) {
                Object userIds = userIdsByPackage.get(appEntry.packageName);
                if (userIds == null) {
                    userIds = new ArrayList();
                    userIdsByPackage.put(appEntry.packageName, userIds);
                }
                ((List) userIds).add(Integer.valueOf(appEntry.userId));
            }
            for (String packageName : (ArrayList<String>) legacyPackages) {
                List userIds = (List) userIdsByPackage.get(packageName);
                // A legacy key whose package was found gets one new key per user id, e.g.
                // "com.example.app" becomes "com.example.app:0" and "com.example.app:10". A
                // package that was not found becomes "package:0". Either way the package-only key
                // is removed afterwards.
                if (userIds != null) {
                    Iterator userIdIterator = userIds.iterator();
                    while (userIdIterator.hasNext()) {
                        int userId = ((Number) userIdIterator.next()).intValue();
                        PrefsRepository repository = selectAppsActivity.prefsRepository;
                        if (repository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(packageName, "packageName");
                        repository.addSelectedKey(packageName + ":" + userId);
                    }
                } else {
                    PrefsRepository repository = selectAppsActivity.prefsRepository;
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(packageName, "packageName");
                    repository.addSelectedKey(packageName + ":0");
                }
                PrefsRepository repository = selectAppsActivity.prefsRepository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                    throw null;
                }
                repository.removeSelectedKey(packageName);
            }
        }
        // Entries were built before the rewrite, so each one is recreated with a fresh isSelected
        // result; otherwise migrated selections would show as unchecked.
        ArrayList refreshedEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            AppEntry appEntry = (AppEntry) entryIterator.next();
            PrefsRepository repository = selectAppsActivity.prefsRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsRepository");
                throw null;
            }
            refreshedEntries.add(new AppEntry(appEntry.label, appEntry.packageName, appEntry.userId, appEntry.storageKey, repository.isSelected(appEntry.packageName, appEntry.userId), appEntry.otherProfile));
        }
        // The result is sorted with a comparator built on case-insensitive string order.
        return CollectionsKt.sortedWith(refreshedEntries, new AppEntryComparator(3, String.CASE_INSENSITIVE_ORDER));
    }
}
