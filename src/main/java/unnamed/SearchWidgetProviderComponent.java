/*
 * Declares one method that injects dependencies into a given search widget provider.
 */
package unnamed;

import com.hihonor.smartservice.biz.search.presentation.ui.SearchWidgetProvider;

public interface SearchWidgetProviderComponent {
    void injectSearchWidgetProvider(SearchWidgetProvider provider);
}
