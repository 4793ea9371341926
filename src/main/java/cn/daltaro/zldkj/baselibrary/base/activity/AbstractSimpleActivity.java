/*
 * Serves as a base for activities: onCreate sets the content view from getLayoutId, binds views
 * with ButterKnife and registers the activity with ExitDialogHelper, then calls onViewCreated,
 * initToolbar and initEventAndData in that order; onDestroy unregisters the activity and releases
 * the binding.
 */
package cn.daltaro.zldkj.baselibrary.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirara.identification.photo.idphoto.ExitDialogHelper;

public abstract class AbstractSimpleActivity extends AppCompatActivity {

    private Unbinder unBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unBinder=ButterKnife.bind(this);
        ExitDialogHelper.getInstance().addActivity(this);
        onViewCreated();
        initToolbar();
        initEventAndData();
    }

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    public abstract void initToolbar();

    /**初始化数据加载**/
    public abstract void initEventAndData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExitDialogHelper.getInstance().removeActivity(this);
        // Unbinder.EMPTY is skipped, and the field is nulled after unbinding so the binding is
        // released only once.
        if (unBinder != null && unBinder!= Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder=null;
        }
    }


}
