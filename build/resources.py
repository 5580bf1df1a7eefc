#!/usr/bin/env python3
"""Run by Maven (generate-sources) from the project root: unpacks the AARs listed in
target/aar-*.txt, puts their classes on the class path, compiles all resources with
aapt into target/resources.ap_ and writes the R classes into target/generated-sources/r."""
import glob, os, re, subprocess, zipfile

T, OUT = "target", "target/generated-sources/r"
APP = "com.jdsjqpfl.km"      # the manifest's package
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

# aapt v1 rejects a few forms found in AAR values and layouts
VALUE_FIXES = [(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>'),
               (r'<attr format="[^"]*" (name="android:[^"]*")', r'<attr \1'),
               (r'<attr (name="android:[^"]*") format="[^"]*"', r'<attr \1')]
LAYOUT_FIXES = [(r'"@id/', r'"@+id/')]


def listed(name):
    path = os.path.join(T, name)
    text = open(path, encoding="utf-8").read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def fix(path, fixes):
    text = open(path, encoding="utf-8").read()
    new = text
    for old, rep in fixes:
        new = re.sub(old, rep, new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


def write(path, text):
    """Writes only a changed file, so that javac need not run again."""
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write(text)


def symbols(path):
    """R.txt lines -> {(type, name): (java type, value)}"""
    found = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            found[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return found


runtime = listed("aar-runtime.txt")
test_only = [a for a in listed("aar-test.txt") if a not in runtime]
libs = []  # (package, R.txt) of each runtime AAR
res_args = []
for aar in runtime + test_only:
    out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    zipfile.ZipFile(aar).extractall(out)
    dest = os.path.join(T, "classes" if aar in runtime else "test-classes")
    for jar in glob.glob(os.path.join(out, "classes.jar")) + sorted(glob.glob(os.path.join(out, "libs", "*.jar"))):
        zipfile.ZipFile(jar).extractall(dest)
    if aar not in runtime:
        continue
    res = os.path.join(out, "res")
    if glob.glob(os.path.join(res, "*", "*")):
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            fix(f, VALUE_FIXES)
        for f in glob.glob(os.path.join(res, "layout*", "*.xml")):
            fix(f, LAYOUT_FIXES)
        res_args += ["-S", res]
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        libs.append((re.search(r'package="([^"]+)"', manifest).group(1), rtxt))

TMP = os.path.join(T, "aapt-r")
os.makedirs(TMP, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"] + res_args
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
cmd += ["-J", TMP, "--output-text-symbols", TMP, "-F", os.path.join(T, "resources.ap_")]
subprocess.run(cmd, check=True)
for path in glob.glob(os.path.join(TMP, "**", "R.*"), recursive=True):
    write(os.path.join(OUT, os.path.relpath(path, TMP)), open(path, encoding="utf-8").read())

# one R per library package: only its own R.txt symbols, with the app's final values
final = symbols(os.path.join(OUT, "R.txt"))
per_package = {}
for package, rtxt in libs:
    if package != APP:
        per_package.setdefault(package, {}).update(symbols(rtxt))
for package, syms in per_package.items():
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted({t for t, _ in syms}):
        lines.append("    public static final class %s {" % rtype)
        for (t, name), own in sorted(syms.items()):
            if t == rtype:
                jtype, value = final.get((t, name), own)
                value = value.replace("{", "new int[] {") if jtype == "int[]" else value
                lines.append("        public static final %s %s = %s;" % (jtype, name, value))
        lines.append("    }")
    lines.append("}")
    write(os.path.join(OUT, package.replace(".", "/"), "R.java"), "\n".join(lines) + "\n")
