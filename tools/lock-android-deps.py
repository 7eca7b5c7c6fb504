#!/usr/bin/env python3
"""One-time helper (NOT part of the build): compute the flat closure of the
Android dependencies listed in android-deps.txt and print a pom <dependency>
block with every artifact pinned and `*:*` excluded.

Why: Gradle-published POMs (Material, KMP Compose, ...) omit <type>aar</type>,
use exact version ranges like [1.6.0] (which need maven-metadata.xml that the
local mirror only partially serves) and rely on Gradle's 'highest wins'.
Maven cannot resolve such graphs reliably, so the build uses a flat, locked list.

Semantics: highest version wins per groupId:artifactId (like Gradle);
compile+runtime scopes followed; test/provided/optional skipped;
KMP root modules (that only point at <name>-android / <name>-jvm) are skipped
as files but followed. POMs are fetched with mvn (batch, type=pom).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
SKIP = {  # supplied by the pom itself (kotlin-bom) or not needed
    "org.jetbrains.kotlin:kotlin-stdlib", "org.jetbrains.kotlin:kotlin-stdlib-common",
    "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8",
    "org.jetbrains:annotations",
}

def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-z]+)(\d*)", p.lower())
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1) if m else p, 0)
            out.append((rank, int(m.group(2) or 0) if m else 0, p))
    return out

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    from concurrent.futures import ThreadPoolExecutor
    def get(gav):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={':'.join(gav)}:pom",
                        "-Dtransitive=false"], capture_output=True, cwd=tempfile.gettempdir())
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, sorted(set(gavs))))

def strip_ns(t):
    for e in t.iter():
        if "}" in e.tag: e.tag = e.tag.split("}", 1)[1]
    return t

def read_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = strip_ns(ET.parse(p).getroot())
    props = {"project.version": v, "version": v, "project.groupId": g}
    pr = root.find("properties")
    if pr is not None:
        for e in pr: props[e.tag] = (e.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    deps = []
    dd = root.find("dependencies")
    if dd is not None:
        for d in dd.findall("dependency"):
            dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
            dv = sub(d.findtext("version") or "").strip("[]()")
            sc = (d.findtext("scope") or "compile").strip()
            if sc in ("test", "provided", "system") or (d.findtext("optional") or "") == "true":
                continue
            if "," in dv or not dv or "$" in dv:
                print(f"WARN {g}:{a}:{v} -> {dg}:{da}:{dv} unresolved version", file=sys.stderr)
                continue
            deps.append((dg, da, dv))
    # Gradle constraints are published as <dependencyManagement>: "if present, at least this version"
    cons = []
    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            cv = sub(d.findtext("version") or "").strip("[]()")
            if cv and "," not in cv and "$" not in cv:
                cons.append((sub(d.findtext("groupId")), sub(d.findtext("artifactId")), cv))
    packaging = (root.findtext("packaging") or "jar").strip()
    return packaging, deps, cons

def main():
    roots = []
    for line in open(sys.argv[1] if len(sys.argv) > 1 else "android-deps.txt"):
        line = line.split("#")[0].strip()
        if line: roots.append(tuple(line.split(":")))
    selected, info, todo = {}, {}, list(roots)
    while True:
      while todo:
        fetch(todo)
        nxt = []
        for g, a, v in todo:
            ga = f"{g}:{a}"
            if ga in SKIP: continue
            if ga in selected and vkey(selected[ga]) >= vkey(v): continue
            selected[ga] = v
            r = read_pom(g, a, v)
            if r is None:
                print(f"WARN no pom for {g}:{a}:{v}", file=sys.stderr); continue
            info[ga] = r
            nxt.extend(r[1])
        todo = nxt
      for ga, r in list(info.items()):
          for cg, ca, cv in r[2]:
              k = f"{cg}:{ca}"
              if k in selected and k not in SKIP and vkey(cv) > vkey(selected[k]):
                  todo.append((cg, ca, cv))
      if not todo: break
    out = []
    for ga in sorted(selected):
        if ga not in info: continue
        g, a = ga.split(":"); v = selected[ga]
        packaging, deps, _ = info[ga]
        if any(dg == g and da in (a + "-android", a + "-jvm", a + "-desktop") for dg, da, _ in deps):
            continue  # KMP root: no file of its own on Android
        t = "aar" if packaging == "aar" else "jar"
        if packaging in ("pom", "bundle"):
            t = "jar" if packaging == "bundle" else None
        if t is None: continue
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{t}</type>' if t != "jar" else "") + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print("\n".join(out))

main()
