#!/bin/bash
# Build step run by Maven: puts the classes of each unpacked AAR on the class path and compiles
# the app's resources with every library's res through aapt, which writes R.java for the app,
# for com.ouyu.wfxzc.xsarf and for each library package, and the resource apk Robolectric loads.
set -e
T=target
if [ "$1" = test ]; then
    for a in $T/aar-test/*.aar; do
        unzip -qo "$a" classes.jar -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d $T/test-classes 
    done
    exit 0
fi
# aapt 1 reads neither <id> tags, an attribute listed twice in one styleable, a format given
# to an android: attribute, nor an @id used before its @+id.
fix_values() {
    python3 - "$1" <<'PY'
import re, sys, glob
for f in glob.glob(sys.argv[1] + "/values*/*.xml"):
    s = open(f, encoding="utf-8").read()
    s = re.sub(r"<id name=", '<item type="id" name=', s)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, s, flags=re.S)
    open(f, "w", encoding="utf-8").write(s)
for f in glob.glob(sys.argv[1] + "/layout*/*.xml"):
    s = open(f, encoding="utf-8").read()
    open(f, "w", encoding="utf-8").write(s.replace('"@id/', '"@+id/'))
PY
}
mkdir -p $T/libs $T/generated-sources/r
RES="" PKGS="com.ouyu.wfxzc.xsarf"
for a in $T/aar/*.aar; do
    d="${a%.aar}/"
    [ -d "$d" ] || { unzip -qo "$a" -d "$d" && [ -d "$d/res" ] && fix_values "$d/res"; }
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/libs 
    for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/libs ; done
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_
# The app's own R classes go apart, to be compiled with the sources; the libraries' R classes are
# compiled here, since as sources they would hide from Kotlin the nested classes of their packages.
rm -rf $T/generated-sources/r-app && mkdir -p $T/generated-sources/r-app/com
mv $T/generated-sources/r/keep $T/generated-sources/r-app/
mv $T/generated-sources/r/com/ouyu $T/generated-sources/r-app/com/
javac -nowarn -d $T/libs $(find $T/generated-sources/r -name R.java)
# One jar of the libraries' classes, on the class path as a system dependency.
(cd $T/libs && jar cf ../libs.jar .)
# aapt refuses asset names outside ASCII (json/宠物知识.json), so the assets are zipped in here.
python3 -c "import os, zipfile; z = zipfile.ZipFile('$T/resources.ap_', 'a'); [z.write(os.path.join(d, f), os.path.relpath(os.path.join(d, f), 'src/main')) for d, _, fs in os.walk('src/main/assets') for f in fs]"
