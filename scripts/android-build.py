#!/usr/bin/env python3
"""The Android part of the build that Maven has no plugin for on these machines.

Run by exec-maven-plugin in generate-sources: android-build.py BASEDIR TARGET FRAMEWORK_RES_APK
- unpacks each AAR's classes.jar (and libs/*.jar) into TARGET/classes, test-only AARs into
  TARGET/test-classes, so that kotlinc, javac and surefire see them;
- copies each AAR's res/ with the edits that Debian's aapt (v1) needs, and runs aapt on the app's
  res/ and assets/ and their res/: R for com.classic.mobile.sudoku and the resource apk that
  Robolectric loads;
- writes each library's own R from its R.txt with the ids aapt gave the app, compiles all R classes
  into TARGET/classes, and writes Robolectric's test_config.properties.
Nothing is redone while the AAR lists and the app's resources are unchanged.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target, framework = sys.argv[1:4]
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
app_assets = os.path.join(base, 'src/main/assets')
work = os.path.join(target, 'android')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


main_aars = read_list('aars.txt')
test_aars = [a for a in read_list('test-aars.txt') if a not in main_aars]

stamp = hashlib.sha256()
for item in main_aars + ['--'] + test_aars + [open(__file__).read()]:
    stamp.update(item.encode())
for root, _, files in sorted(list(os.walk(app_res)) + list(os.walk(app_assets))):
    for f in sorted(files):
        path = os.path.join(root, f)
        stamp.update(path.encode() + open(path, 'rb').read())
stamp.update(open(manifest, 'rb').read())
stamp_file = os.path.join(work, 'stamp')
if os.path.exists(stamp_file) and open(stamp_file).read() == stamp.hexdigest():
    sys.exit(0)

shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(work, 'jar.tmp')
                with open(jar, 'wb') as out:
                    out.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.endswith('/') and entry != 'META-INF/MANIFEST.MF':
                            j.extract(entry, dest)


for aar in test_aars:
    unpack_classes(aar, test_classes)

# Edits for aapt v1 -------------------------------------------------------------------------------
new_config = re.compile(r'-v(\d+)$')
macro_def = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
top_id = re.compile(r'<id name="([^"]+)"\s*(/>|>\s*</id>)')
styleable = re.compile(r'<declare-styleable.*?</declare-styleable>', re.S)
android_attr_format = re.compile(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?')
lstar_decl = re.compile(r'\s*<attr name="android:lStar"\s*/>')
lstar_use = re.compile(r'\s+android:lStar="[^"]*"')
unitless_dimen = re.compile(r'<dimen name="([^"]+)">\s*(-?[0-9.]+%?)\s*</dimen>')

libraries = []  # (package, R.txt text, res dir or None)
macros = {}
for index, aar in enumerate(main_aars):
    unpack_classes(aar, classes)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
        res = None
        for name in names:
            parts = name.split('/')
            if parts[0] != 'res' or name.endswith('/') or len(parts) != 3:
                continue
            version = new_config.search(parts[1])
            if version and int(version.group(1)) > 29:
                continue
            res = os.path.join(work, 'res', '%03d' % index)
            dest = os.path.join(res, parts[1], parts[2])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(name)
            if name.endswith('.xml'):
                text = data.decode()
                for m in macro_def.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                data = text.encode()
            with open(dest, 'wb') as out:
                out.write(data)
    libraries.append((package, symbols, res))

for package, symbols, res in libraries:
    if res is None:
        continue
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = original = open(path).read()
            text = macro_def.sub('', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = lstar_use.sub('', text)
            if os.path.basename(root).startswith('values'):
                text = top_id.sub(r'<item type="id" name="\1"/>', text)
                text = styleable.sub(lambda m: lstar_decl.sub('', android_attr_format.sub(r'<attr \1', m.group(0))), text)
                text = unitless_dimen.sub(lambda m: '<item type="dimen" name="%s" format="%s">%s</item>' % (
                    m.group(1), 'fraction' if m.group(2).endswith('%') else 'float', m.group(2)), text)
            elif os.path.basename(root).startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                with open(path, 'w') as out:
                    out.write(text)

# aapt ------------------------------------------------------------------------------------------
gen = os.path.join(work, 'gen')
os.makedirs(gen)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', app_res]
for _, _, res in libraries:
    if res is not None:
        command += ['-S', res]
if os.path.isdir(app_assets):
    command += ['-A', app_assets]
command += ['-I', framework, '-J', gen, '--output-text-symbols', work,
            '-F', os.path.join(work, 'resources.ap_')]
subprocess.run(command, check=True)

app_ids = {}
for line in open(os.path.join(work, 'R.txt')):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    app_ids[(rtype, name)] = (kind, value)


def value_of(kind, rtype, name):
    found = app_ids.get((rtype, name)) or app_ids.get((rtype, name.replace('_android_', '_')))
    if found and found[0] == kind:
        return found[1]
    return '{ }' if kind == 'int[]' else '0'


app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
per_package = {}
for package, symbols, _ in libraries:
    if package == app_package:
        continue
    table = per_package.setdefault(package, {})
    for line in symbols.splitlines():
        if not line.strip():
            continue
        kind, rtype, name, _ = line.split(' ', 3)
        table.setdefault(rtype, {})[name] = value_of(kind, rtype, name), kind

for package, table in per_package.items():
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(table):
            out.write('  public static final class %s {\n' % rtype)
            for name, (value, kind) in sorted(table[rtype].items()):
                out.write('    public static final %s %s = %s;\n' % (kind, name, value))
            out.write('  }\n')
        out.write('}\n')

sources = [os.path.join(root, f) for root, _, files in os.walk(gen) for f in files if f.endswith('.java')]
javac = os.path.join(os.environ['JAVA_HOME'], 'bin', 'javac') if 'JAVA_HOME' in os.environ else 'javac'
subprocess.run([javac, '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes] + sources, check=True)

config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write('android_merged_manifest=%s\n' % manifest)
    out.write('android_resource_apk=%s\n' % os.path.join(work, 'resources.ap_'))
    out.write('android_custom_package=%s\n' % app_package)

with open(stamp_file, 'w') as out:
    out.write(stamp.hexdigest())
