#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the AARs' classes on the class path and
# compiles the resources with Debian's aapt into R.java files and the resource apk that
# Robolectric's binary resources load.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# Every R that the code reads besides the app's own, plus each AAR's package.
packages="com.torsano.commerce:com.ex.videosdk:demo.xm.com.libxmfunsdk:com.torsano.visitor:com.torsano.cwidget"
packages="$packages:example.com.smarthome:com.torsano.cbase:com.torsano.oepay:com.torsano.accesscontrol"
packages="$packages:com.torsano.config:com.talleno.call:com.zenlavex.vihomelib:com.talleno.pushlib"
packages="$packages:org.libsdl.app:com.torsano.statistics"
res=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$aars/$name"
    if [[ ! -d $dir || $aar -nt $dir ]]; then
        rm -rf "$dir"
        unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        # This aapt reads <item type="id"> but not the newer <id> tag, and its framework (Android
        # 10) has no android:lStar (core's colour state lists read it from Android 12 on only).
        [[ -d $dir/res ]] && find "$dir/res" -name '*.xml' -path '*/values*' \
            -exec sed -i -e 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' \
                -e 's|<attr name="android:lStar"/>||g' {} +
    fi
    # androidx.test's libraries are for tests: their classes go on the test class path only.
    test=false
    [[ $name == androidx.test.* ]] && test=true
    out="$target/classes"
    $test && out="$target/test-classes"
    if [[ -f $dir/classes.jar && ! -f $out/.aar-$name ]]; then
        unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null
        for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null; done
        touch "$out/.aar-$name"
    fi
    $test && continue
    if [[ -f $dir/AndroidManifest.xml ]]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [[ -n $pkg ]] && packages="$packages:$pkg"
    fi
    # The support library's res repeats androidx's and material's under other formats: its R
    # classes are written from theirs.
    case $name in
        com.android.support.*) [[ $name == *gridlayout* ]] && res+=(-S "$dir/res") ;;
        *) [[ -d $dir/res ]] && res+=(-S "$dir/res") ;;
    esac
done

assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
PROPS
