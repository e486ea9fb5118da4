/*
 * Stand-in for the native library `linker` behind in.nic.kerala.dhsece.link.linkTo(char).
 * The real library can't be had here. This one hands back the setting named by the letter
 * from the Java system property "linker.<letter>" (null when it is not set):
 *   'A' the AES IV and 'B' the AES key (16 characters each),
 *   'I' the result address up to the register number, 'J' the version address.
 * The build (pom.xml) sets them to point at the results server stand-in on this machine.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_in_nic_kerala_dhsece_link_linkTo(JNIEnv *env, jclass cls, jchar letter)
{
    char name[] = "linker.?";
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    (void) cls;
    name[7] = (char) letter;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
}
