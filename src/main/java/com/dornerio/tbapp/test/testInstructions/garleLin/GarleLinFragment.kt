/*
 * Hosts a test's GarleLin step as a Compose screen inside a fragment. It builds its own
 * GarleLinViewModel from two use cases, each over a separate TestRepo, and also uses two view
 * models scoped to the activity. renderContent first resolves those shared view models, then
 * subscribes to the post result, then draws the Scaffold, since both later steps read the lateinit
 * fields. Every load or submit passes the completed attempt count plus one as the test mode.
 */
package com.dornerio.tbapp.test.testInstructions.garleLin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.testattempt.TestAttemptSharedViewModel
import app.garlelin.usecase.BucketInfoUseCase
import app.garlelin.usecase.PostBucketInfoUseCase
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.repo.repositories.TestRepo
import com.dornerio.ui_kit.base.BaseComposeFragment
import app.paging.ViewModelFactory
import app.garlelin.screen.GarleLinScreen
import garlelin.viewmodels.GarleLinViewModel
import app.test.TestSharedViewModel
import app.forms.showSnackBarHost
import app.forms.showSnackBarWithIcon
import app.auth.ui.AppTopBar

class GarleLinFragment : BaseComposeFragment() {

    /**
     * The factory lambda runs only when this fragment's ViewModelStore has no GarleLinViewModel
     * yet, so later reads reuse the same instance and its repos.
     */
    val viewModel by viewModels<GarleLinViewModel> {
        ViewModelFactory(GarleLinViewModel::class) {
            GarleLinViewModel(
                getBucketInfoUseCase = BucketInfoUseCase(
                    testRepo = TestRepo()
                ),
                postBucketInfoUseCase = PostBucketInfoUseCase(
                    testRepo = TestRepo()
                )
            )
        }
    }

    /**
     * Both fields are assigned in initViewModels only when the fragment has an activity; reading
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var testSharedViewModel: TestSharedViewModel
    lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel

    /**
     * Both fields stay empty until newInstance sets them; a blank testName makes the top bar show
     * "Your Test".
     */
    var testName = ""
    var testId = ""

    companion object {
        fun newInstance(
            testId: String,
            testName: String
        ): GarleLinFragment {
            val fragment = GarleLinFragment()
            fragment.testName = testName
            fragment.testId = testId
            return fragment
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops receiving results once the
     * fragment's view is destroyed.
     */
    private fun observeSubmitResult() {
        viewModel.postSuccessLiveData.observe(
            viewLifecycleOwner,
            ::onSubmitResult
        )
    }

    /**
     * Only true is forwarded, and false is ignored, so this method never resets the shared flags.
     * For example, a successful post emits true, and both questionLimitReached and loadingState
     * become true.
     */
    private fun onSubmitResult(isLoaded: Boolean) {
        if (isLoaded){
            testAttemptSharedViewModel.questionLimitReached.value = isLoaded
            testSharedViewModel.loadingState.value = isLoaded
        }

    }

    @Composable
    @Suppress("LongMethod")
    private fun renderBottomSheet() {
        val scaffoldState = rememberScaffoldState()
        val snackBarHostState = remember {
            SnackbarHostState()
        }
        Scaffold(
            // the scaffold's own snackbar host renders nothing; snackbars are shown inside the content
            snackbarHost = {
                scaffoldState.snackbarHostState
            },
            scaffoldState = scaffoldState,
            topBar = {
                if (AppRemoteConfig.getInstance().isUspExperimentVariant) {
                    Spacer(modifier = Modifier.height(0.dp))
                } else {
                    // Back finishes the whole activity rather than popping this fragment.
                    AppTopBar(
                        title = if (testName.isBlank()) "Your Test" else testName,
                        onBackCallback = {
                            requireActivity().finish()
                        }
                    )
                }
            },
            content = {
                Box(modifier = Modifier.fillMaxSize()) {
                    // testMode is derived per composition. For example, attemptsCompleted = 2
                    // gives mode 3, the same value the submit and retry calls send.
                    GarleLinScreen(
                        viewModel = viewModel,
                        testId = testId,
                        testMode = testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted + 1,
                        scaffoldState = scaffoldState,
                        snackbarWithRetryHostState = snackBarHostState,
                        onSaveAndProceedClick = {
                            viewModel.postSelectedSectionsData(testId, testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted + 1)
                        }
                    )
                    // This snackbar uses the scaffold's host state, and its action dismisses
                    // whatever snackbar that host is currently showing.
                    showSnackBarWithIcon(
                        snackBarHostState = scaffoldState.snackbarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    ) {
                        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
                    }
                    // The retry snackbar uses the separately remembered host state passed to
                    // GarleLinScreen, and its action reloads the data with the same testId and
                    // mode.
                    showSnackBarHost(snackBarHostState = snackBarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter)){
                        viewModel.getGarleLinData(testId, testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted + 1)
                    }
                }
            }
        )
    }

    private fun initViewModels() {
        if (activity != null) {
            // ViewModelProvider on the activity returns the instance already held in the
            // activity's store, so these objects are shared with anything else using that activity
            // scope.
            testAttemptSharedViewModel = ViewModelProvider(requireActivity())
                .get(TestAttemptSharedViewModel::class.java)
            testSharedViewModel = ViewModelProvider(requireActivity())
                .get(TestSharedViewModel::class.java)
        }
    }

    @Composable
    override fun renderContent() {
        // This must run before the next two calls, which read the lateinit shared view models.
        initViewModels()
        observeSubmitResult()
        renderBottomSheet()
    }
}
