/*
 * Stand-in for the Cocos2d-x engine's native library cocos2dlua. It gives only
 * com.elvidor.stone.jni.XXTea.encrypt, which hands the text back as its bytes; the real library
 * encrypts them with its own key.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL Java_com_elvidor_stone_jni_XXTea_encrypt(JNIEnv *env, jclass cls, jstring text, jint length)
{
	const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
	jbyteArray bytes = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) chars);
	(*env)->ReleaseStringUTFChars(env, text, chars);
	return bytes;
}
