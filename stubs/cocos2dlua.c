/*
 * Stand-in for the game's native library (libcocos2dlua), which is not here. It implements
 * FullscreenActivity.webCallback and writes the call to the Android log (tag "cocos2dlua").
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_lorranor_luan2_FullscreenActivity_webCallback(JNIEnv *env, jobject self)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dlua"),
			(*env)->NewStringUTF(env, "webCallback"));
}
