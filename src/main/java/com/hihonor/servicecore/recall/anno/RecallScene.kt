package com.hihonor.servicecore.recall.anno

// for quick service card,only support for serviceCenter
const val RECALL_SCENE_TYPE_A = "meta_recall_scene_type_a"
// for active card,only support for serviceCenter
const val RECALL_SCENE_TYPE_B = "meta_recall_scene_type_b"
// normal interface,can use to install any app
const val RECALL_SCENE_TYPE_NORMAL = "meta_recall_scene_type_normal"


/**
 * Scene values accepted by the recall entry points. RECALL_SCENE_TYPE_NORMAL is the default.
 */
@androidx.annotation.StringDef(
    RECALL_SCENE_TYPE_A,
    RECALL_SCENE_TYPE_B,
    RECALL_SCENE_TYPE_NORMAL
)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
annotation class RecallScene
