/*
 * Declares what each activity's Dagger component provides: a view-model factory and one member
 * injector per activity listed. Dagger supplies the implementations.
 */
package unnamed;

import com.hihonor.servicerecommend.ui.activity.AboutActivity;
import com.hihonor.servicerecommend.ui.activity.AgreementActivity;
import com.hihonor.servicerecommend.ui.activity.InformationSharedListActivity;
import com.hihonor.servicerecommend.ui.activity.PrivacyActivity;
import com.hihonor.servicerecommend.ui.activity.UserAgreementActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The component of one activity: its view-model factory and the activities' injectors. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent {
    /**
     * The factory used for the view models requested inside this activity's scope.
     */
    public abstract ViewModelFactories.InternalFactory getViewModelFactory();

    public abstract void injectUserAgreementActivity(UserAgreementActivity instance);

    public abstract void injectAgreementActivity(AgreementActivity instance);

    public abstract void injectInformationSharedListActivity(InformationSharedListActivity instance);

    public abstract void injectAboutActivity(AboutActivity instance);

    public abstract void injectPrivacyActivity(PrivacyActivity instance);
}
