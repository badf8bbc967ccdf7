/*
 * Application subclass that sets up process-wide services once at startup. It publishes itself
 * through getInstance, configures the shared ImageLoader with memory and disk caching, and
 * initialises JPush with the single tag "users". It also keeps a static stack of activities.
 * pushActivity creates the stack on first use and popActivity removes and finishes an activity, so
 * a push must happen before any pop.
 */
package com.jalberen.drivingquiz;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

public class TApplication extends Application
{
    private static TApplication instance;

    public static TApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned first so that getInstance returns this object to code that runs later; before
        // onCreate it returns null.
        instance = this;
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory().cacheOnDisc()
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Keeps only the latest notification shown.
        JPushInterface.setLatestNotificationNumber(this.getApplicationContext(), 1);
        // resumePush runs after stopPush, so the order of these calls decides the final push
        // state.
        JPushInterface.stopPush(this.getApplicationContext());
        JPushInterface.onResume(this);
        JPushInterface.resumePush(this.getApplicationContext());
        setUserTags("users");
    }

    private void setUserTags(String tagList)
    {
        if (!TextUtils.isEmpty(tagList))
        {
            // "users" contains no comma and becomes one tag. For "a,b,a" the LinkedHashSet keeps
            // [a, b] in first-seen order, and the alias is passed as null.
            String[] tags = tagList.split(",");
            Set<String> tagSet = new LinkedHashSet<String>();
            for (String tag : tags)
            {
                tagSet.add(tag);
            }
            JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet, aliasCallback);
        }
    }

    /**
     * Field initializers run during construction, so this callback already exists when onCreate
     * calls setUserTags.
     */
    private final TagAliasCallback aliasCallback = new TagAliasResultCallback(this);

    private static Stack activityStack;

    public void pushActivity(Activity activity)
    {
        if (activityStack == null)
        {
            activityStack = new Stack();
        }
        activityStack.add(activity);
    }

    public void emptyHook()
    {
        return;
    }

    public void popActivity(Activity activity)
    {
        if (activity != null)
        {
            // A null activity is ignored. An activity not in the stack is still finished, because
            // Stack.remove just returns false for it.
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
