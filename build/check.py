#!/usr/bin/env python3
"""Compiles the whole tree and lists the compile errors per file (README, "The exclusion list").

    mvn -q generate-sources && python3 build/check.py [--all] [--update] [paths...]

Compiles src/main/java and stubs/ (less excluded-sources.txt; with --all, every file; with paths, those
files on top of the build's) with stubs/ and the generated R classes, Kotlin first, then Java,
as the Maven build does, and writes the errors per file to target/check/errors.txt.
With --update it starts from every file and repeats, leaving out each failing file and the files that use its classes,
until the rest compiles, and writes that list of files to excluded-sources.txt.
"""
import collections
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'check')
KOTLIN = '2.2.21'
SRC = 'src/main/java/'
# Roots whose files can be left out; stand-ins too, when they lean on an app class that is out.
ROOTS = {'java': SRC, 'stubs': 'stubs/'}


def compiler_classpath():
    folder = os.path.join(OUT, 'kc')
    cp = os.path.join(folder, 'cp.txt')
    if not os.path.exists(cp):
        os.makedirs(folder, exist_ok=True)
        deps = ''.join(
            '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>%s</artifactId>'
            '<version>%s</version></dependency>' % (a, KOTLIN)
            for a in ('kotlin-compiler-embeddable', 'kotlin-parcelize-compiler'))
        with open(os.path.join(folder, 'pom.xml'), 'w') as f:
            f.write('<project><modelVersion>4.0.0</modelVersion><groupId>check</groupId>'
                    '<artifactId>kc</artifactId><version>1</version><dependencies>%s</dependencies>'
                    '</project>' % deps)
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=cp.txt'],
                       cwd=folder, check=True)
    return open(cp).read().strip()


def library_classpath():
    jars = open(os.path.join(TARGET, 'jar-paths.txt')).read().strip()
    return os.path.join(TARGET, 'classes') + os.pathsep + jars


def read_list():
    path = os.path.join(ROOT, 'excluded-sources.txt')
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def all_sources():
    files = []
    for root in ROOTS.values():
        for folder, _, names in os.walk(os.path.join(ROOT, root)):
            for n in names:
                if n.endswith(('.kt', '.java')):
                    files.append(os.path.relpath(os.path.join(folder, n), ROOT))
    return sorted(files)


def extra_roots():
    return [os.path.join(TARGET, 'generated-sources', 'r')]


def files_under(root, ext):
    out = []
    for folder, _, names in os.walk(root):
        out += [os.path.join(folder, n) for n in names if n.endswith(ext)]
    return out


def lay_out(files):
    tree = os.path.join(OUT, 'src')
    shutil.rmtree(tree, ignore_errors=True)
    for rel in files:
        name, root = next((n, r) for n, r in ROOTS.items() if rel.startswith(r))
        dst = os.path.join(tree, name, rel[len(root):])
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(os.path.join(ROOT, rel), dst)
    return tree


def to_rel(path, tree):
    path = os.path.join(ROOT, path.replace('file://', ''))
    for name, root in ROOTS.items():
        if path.startswith(os.path.join(tree, name) + '/'):
            return root + path[len(os.path.join(tree, name)) + 1:]
    return os.path.relpath(path, ROOT)


def run_kotlin(tree, errors):
    out = os.path.join(OUT, 'kotlin-classes')
    shutil.rmtree(out, ignore_errors=True)
    args = [os.path.join(tree, name) for name in ROOTS if os.path.isdir(os.path.join(tree, name))] + extra_roots()
    cmd = ['java', '-Xmx8g', '-Xss8m', '-cp', compiler_classpath(),
           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
           '-jvm-target', '17', '-Xjvm-default=all', '-d', out, '-cp', library_classpath(),
           '-Xplugin=' + [p for p in compiler_classpath().split(os.pathsep) if 'parcelize' in p][0]] + args
    result = subprocess.run(cmd, capture_output=True, text=True)
    log = result.stdout + result.stderr
    open(os.path.join(OUT, 'kotlin.log'), 'w').write(log)
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):(\d+):(\d+):? error: (.*)$', log, re.M):
        errors[to_rel(m.group(1), tree)].append('%s: %s' % (m.group(2), m.group(4)))
    if result.returncode != 0 and not errors:
        sys.stderr.write(log[-5000:])
        sys.exit('kotlinc failed without file errors')
    return out


def run_java(tree, kotlin_out, errors):
    out = os.path.join(OUT, 'java-classes')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    sources = files_under(tree, '.java')
    for root in extra_roots():
        sources += files_under(root, '.java')
    argfile = os.path.join(OUT, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % s for s in sources))
    cmd = ['javac', '-J-Xmx4g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '--release', '17',
           '-encoding', 'UTF-8', '-d', out, '-cp', kotlin_out + os.pathsep + library_classpath(),
           '@' + argfile]
    result = subprocess.run(cmd, capture_output=True, text=True)
    log = result.stdout + result.stderr
    open(os.path.join(OUT, 'javac.log'), 'w').write(log)
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', log, re.M):
        errors[to_rel(m.group(1), tree)].append('%s: %s' % (m.group(2), m.group(3)))
    if result.returncode != 0 and not errors:
        sys.stderr.write(log[-5000:])
        sys.exit('javac failed without file errors')


DECL = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|'
                  r'annotation|inline|value|inner|static|strictfp|fun|const|suspend|operator|infix|'
                  r'external|tailrec|expect|actual)\s+)*(?:class|interface|object|@interface|enum|'
                  r'fun|val|var|typealias)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?([\w$]+)', re.M)


def declared(path):
    text = open(os.path.join(ROOT, path), encoding='utf-8', errors='replace').read()
    m = re.search(r'^package\s+([\w.]+)', text, re.M)
    return (m.group(1) if m else ''), set(DECL.findall(text))


def dependents(failed, remaining):
    """Files that import a class of a failed file, or name it in the same package."""
    info = {p: declared(p) for p in remaining | failed}
    owners = collections.defaultdict(set)
    for p in remaining:
        pkg, names = info[p]
        for n in names:
            owners[(pkg, n)].add(p)
    gone = set()
    for p in failed:
        pkg, names = info[p]
        for n in names:
            if owners.get((pkg, n)):
                continue  # another file still declares it
            gone.add((pkg, n))
    if not gone:
        return set()
    imports = {'%s.%s' % g for g in gone}
    by_pkg = collections.defaultdict(set)
    for pkg, n in gone:
        by_pkg[pkg].add(n)
    out = set()
    for p in remaining:
        text = open(os.path.join(ROOT, p), encoding='utf-8', errors='replace').read()
        for imp in re.findall(r'^import\s+(?:static\s+)?([\w.]+)', text, re.M):
            if imp in imports or any(imp.startswith(i + '.') for i in imports):
                out.add(p)
                break
        else:
            names = by_pkg.get(info[p][0])
            if names and set(re.findall(r'\b\w+\b', text)) & names:
                out.add(p)
    return out


def main():
    args = sys.argv[1:]
    update = '--update' in args
    every = '--all' in args
    extra = [a for a in args if not a.startswith('--')]
    os.makedirs(OUT, exist_ok=True)
    sources = all_sources()
    excluded = set() if every or update else set(read_list()) - set(extra)
    current = [s for s in sources if s not in excluded]
    rounds = 0
    while True:
        rounds += 1
        errors = collections.defaultdict(list)
        tree = lay_out(current)
        kotlin_out = run_kotlin(tree, errors)
        if not errors:
            run_java(tree, kotlin_out, errors)
        failed = {f for f in errors if f.startswith(tuple(ROOTS.values()))}
        outside = {f for f in errors if f not in failed}
        with open(os.path.join(OUT, 'errors.txt'), 'w') as f, \
                open(os.path.join(OUT, 'errors-round%d.txt' % rounds), 'w') as copy:
            for path in sorted(errors):
                for out in (f, copy):
                    out.write('%s\n' % path)
                    out.writelines('    %s\n' % e for e in errors[path][:20])
        print('round %d: %d files, %d with errors%s' % (
            rounds, len(current), len(failed),
            ' (and %d outside src/main/java: %s)' % (len(outside), ' '.join(sorted(outside))) if outside else ''))
        if outside:
            sys.exit('errors outside src/main/java; see target/check/errors.txt')
        if not failed or not update:
            break
        remaining = set(current) - failed
        more = dependents(failed, remaining)
        while more:
            failed |= more
            remaining -= more
            more = dependents(more, remaining)
        current = sorted(remaining)
    if update:
        keep = sorted(set(sources) - set(current))
        with open(os.path.join(ROOT, 'excluded-sources.txt'), 'w') as f:
            f.write('# Files left out of the build: they do not compile yet (README).\n')
            f.write(''.join(p + '\n' for p in keep))
        print('%d of %d files compile; %d left out' % (len(current), len(sources), len(keep)))


if __name__ == '__main__':
    main()
