/*
 * Coroutine body that checks whether the ML Kit translation models for a source and a target
 * language are on the device. It hands each check to its own listener along with the model
 * manager, model, download conditions and language code. It does not wait for either check: it
 * starts both and finishes at once, and the listeners run later when the tasks succeed.
 */
package app.data;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ai.translator.free.manager.MLTranslateManager$startDownloadLanguageModel$2", f = "MLTranslateManager.kt", l = {}, m = "invokeSuspend")
public final class ModelDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sourceModelCode;
    public final String targetModelCode;

    // Builds a fresh copy bound to the given completion and runs it with a Unit start value; the
    // scope argument is not used.
    public final Object invoke(Object scope, Object completion) {
        return ((ModelDownloadJob) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ModelDownloadJob(this.sourceModelCode, this.targetModelCode, (Continuation) completion));
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Conditions are built with nothing set on the builder and are passed on to the listeners
        // for any later download.
        DownloadConditions conditions = (new DownloadConditions.Builder()).build();
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        String sourceCode = this.sourceModelCode;
        String targetCode = this.targetModelCode;
        TranslateRemoteModel model = (new TranslateRemoteModel.Builder(sourceCode)).build();
        Task task = modelManager.isModelDownloaded(model);
        task.addOnSuccessListener(new ModelAvailabilityListener(modelManager, model, conditions, sourceCode));
        // The target check reuses the same manager and conditions but is independent of the source
        // check, so either may finish first.
        model = (new TranslateRemoteModel.Builder(targetCode)).build();
        task = modelManager.isModelDownloaded(model);
        task.addOnSuccessListener(new ModelAvailabilityCheckListener(modelManager, model, conditions, targetCode));
        return Unit.INSTANCE;
    }

    public ModelDownloadJob(String sourceModelCode, String targetModelCode, Continuation<? super ModelDownloadJob> completion) {
        super(2, (Continuation) completion);
        this.sourceModelCode = sourceModelCode;
        this.targetModelCode = targetModelCode;
    }
}
