/*
 * Tracks the privacy screen as three flags and republishes each new state as an integer on
 * liveEvent. Actions go through reduce, which sets at most one flag per action. buildLicenseUrl
 * points at a license file in the app assets for the resolved language.
 */
package com.hihonor.servicerecommend.ui.viewModel

import unnamed.BaseViewModel
import unnamed.LanguageCodeResolver
import unnamed.LiveEvent
import unnamed.UiIntent
import unnamed.UiState

class PrivacyViewModel :
    BaseViewModel<PrivacyViewModel.ViewState, PrivacyViewModel.ViewAction>(ViewState()) {

    /**
     * Codes: 0 none, 1 loading, 2 error, 4 server error.
     */
    val liveEvent = LiveEvent<Int>()

    init {
        // The observer is never removed, so it lives as long as the state LiveData.
        val state = stateLiveData()
        // Publish a status code for each view state
        state.observeForever {
            // The first true flag wins. Loading is checked before error, and error before server
            // error.
            when {
                it.isLoading -> {
                    liveEvent.eventData().value = 1
                }

                it.isError -> {

                    liveEvent.eventData().value = 2
                }

                it.isServerError -> {
                    liveEvent.eventData().value = 4
                }

                else -> liveEvent.eventData().value = 0
            }
        }

    }


    /**
     * Each action makes a copy of the current state. AgreeAction sets isLoading, and ResetAction
     * clears every flag, which maps to code 0.
     */
    override fun reduce(viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.AgreeAction -> currentState().copy(
                isLoading = true,
                isError = false,
                isServerError = false
            )

            is ViewAction.ErrorAction -> currentState().copy(
                isLoading = false,
                isError = true,
                isServerError = false
            )

            is ViewAction.ServerErrorAction -> currentState().copy(
                isLoading = false,
                isError = false,
                isServerError = true
            )

            is ViewAction.ResetAction -> currentState().copy(
                isLoading = false, isError = false, isServerError = false
            )
        }
    }

    /**
     * With fileName "terms.html", the path ends in /reclicensechina/, then the resolved language,
     * then /terms.html.
     */
    fun buildLicenseUrl(fileName: String): String {
        return "file:///android_asset/reclicensechina/${LanguageCodeResolver.language}/$fileName"
    }


    /**
     * isLoading defaults to true, so the initial state publishes code 1.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val isServerError: Boolean = false
    ) : UiState

    sealed class ViewAction : UiIntent {
        object AgreeAction : ViewAction()
        object ErrorAction : ViewAction()
        object ServerErrorAction : ViewAction()
        object ResetAction : ViewAction()
    }


}
