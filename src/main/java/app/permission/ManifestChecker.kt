/*
 * Throws instead of returning a result, so a call works as an assertion before a request.
 */
package app.permission

object ManifestChecker {
    /**
     * Throws when [permission] is not in [registered] (name -> maxSdkVersion of the manifest's
     * uses-permission), or when its maxSdkVersion is below [maxSdk].
     */
    fun checkRegistered(registered: Map<String?, Int>, permission: String, maxSdk: Int) {
        val registeredMax = registered[permission]
            ?: throw IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"$permission\" />")
        // Example: registered maxSdkVersion 28 with maxSdk 29 throws IllegalArgumentException, 29
        // or more passes, and a name missing from the map throws IllegalStateException first.
        if (registeredMax < maxSdk) {
            throw IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\"$permission\" android:maxSdkVersion=\"$registeredMax\" /> does not meet the requirements, the minimum requirement for maxSdkVersion is $maxSdk")
        }
    }
}
