package com.iapp.app;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the iApp runtime's yu interpreter, which no registry serves. It runs the yu code that
 * the screens hand it, as far as they use it; what a phone would show or start is recorded in log.
 */
public class Aid_YuCodeX
{
	/** The global names, sss.x, shared by every screen. */
	public static final Map<String, Object> globals = new ConcurrentHashMap<>();
	/** The screen's names, ss.x. */
	public final Map<String, Object> screen = new ConcurrentHashMap<>();
	/** The local names, such as the event's own activity and st_vW. */
	public final Map<String, Object> locals = new ConcurrentHashMap<>();
	/** The view properties set, under "id.property". */
	public final Map<String, Object> views = new ConcurrentHashMap<>();
	/** What the phone would have shown or started, in order. */
	public final List<String> log = new CopyOnWriteArrayList<>();
	private volatile boolean ended;

	public void ulag(String code)
	{
		run("ulag" + code);
	}

	public void uigo(String code)
	{
		run("uigo" + code);
	}

	public void us(String code)
	{
		run("us" + code);
	}

	public void fr(String code)
	{
		run("fr" + code);
	}

	public void sit(String code)
	{
		run("sit" + code);
	}

	public void uit(String code)
	{
		run("uit" + code);
	}

	public void java(String code)
	{
		run("java" + code);
	}

	public void function(String code)
	{
		log.add("function " + code.trim());
	}

	public void end()
	{
		log.add("end");
		ended = true;
	}

	/**
	 * Sets name=value as a screen name (type 1) or a global one (type 2).
	 */
	public void dims(String code, int type)
	{
		run((type == 2 ? "sss " : "ss ") + code.trim());
	}

	/**
	 * Runs a block in a new thread.
	 */
	public void t(String code)
	{
		run("t" + code);
	}

	/**
	 * Runs an if, with its else if any; returns whether the screen was ended.
	 */
	public Object f(String code)
	{
		run("f" + code);
		return ended;
	}

	public boolean is(Object x)
	{
		return Boolean.TRUE.equals(x);
	}

	private void run(String code)
	{
		String[] lines = code.lines().map(String::trim).toArray(String[]::new);
		run(lines, 0, lines.length);
	}

	private void run(String[] lines, int from, int to)
	{
		for (int i = from; i < to; )
			i = step(lines, i);
	}

	/**
	 * Runs the statement at line i and returns the line after it.
	 */
	private int step(String[] lines, int i)
	{
		String line = lines[i];
		if (i + 1 == lines.length || !lines[i + 1].equals("{"))
		{
			statement(line);
			return i + 1;
		}
		int close = close(lines, i + 1);
		int otherClose = close + 1 < lines.length && lines[close + 1].equals("else") ? close(lines, close + 2) : -1;
		String head = line.substring(0, line.indexOf('('));
		String cond = inner(line);
		if (head.equals("f") && !truth(cond))
		{
			if (otherClose > 0)
				run(lines, close + 3, otherClose);
		}
		else if (head.equals("w"))
		{
			while (truth(cond))
				run(lines, i + 2, close);
		}
		else if (head.equals("t"))
		{
			Thread thread = new Thread(() -> run(lines, i + 2, close));
			thread.setDaemon(true);
			thread.start();
		}
		else
			run(lines, i + 2, close);
		return Math.max(close, otherClose) + 1;
	}

	/**
	 * Returns the line of the } that closes the { at line open.
	 */
	private static int close(String[] lines, int open)
	{
		int depth = 0;
		for (int i = open; ; i++)
		{
			if (lines[i].equals("{"))
				depth++;
			else if (lines[i].equals("}") && --depth == 0)
				return i;
		}
	}

	private void statement(String line)
	{
		if (line.matches("s{1,3} .*"))
		{
			int space = line.indexOf(' '), eq = line.indexOf('=');
			String scope = space == 1 ? "" : line.substring(0, space) + ".";
			set(scope + line.substring(space + 1, eq).trim(), val(line.substring(eq + 1)));
			return;
		}
		String name = line.substring(0, line.indexOf('('));
		List<String> args = split(inner(line), ',');
		String last = args.get(args.size() - 1).trim();
		Object[] v = args.stream().map(this::val).toArray();
		List<String> t = Stream.of(v).map(Aid_YuCodeX::text).collect(Collectors.toList());
		try
		{
			switch (name)
			{
				case "fr":
					set(last, read(t.get(0)));
					break;
				case "fw":
					Files.writeString(Path.of(t.get(0)), t.get(1));
					break;
				case "fd":
					Files.deleteIfExists(Path.of(t.get(0)));
					break;
				case "hs":
					set(last, get(t.get(0).trim()));
					break;
				case "sj":
					int from = t.get(0).indexOf(t.get(1)) + t.get(1).length(), to = t.get(0).indexOf(t.get(2), from);
					set(last, from < t.get(1).length() || to < 0 ? null : t.get(0).substring(from, to));
					break;
				case "sr":
					set(last, v[0] == null ? null : t.get(0).replace(t.get(1), t.get(2)));
					break;
				case "ss":
					set(last, split(args.get(0), '+').stream().map(part -> text(val(part))).collect(Collectors.joining()));
					break;
				case "s":
					set(last, String.valueOf(split(args.get(0).replace("-", "+-"), '+').stream().mapToLong(this::number).sum()));
					break;
				case "s-":
					set(last, String.valueOf(number(last) - number(args.get(0))));
					break;
				case "us":
					views.put(t.get(0) + "." + t.get(1), v[2]);
					break;
				case "end":
					end();
					break;
				case "stop":
					Thread.sleep(number(args.get(0)));
					break;
				case "sit":
					@SuppressWarnings("unchecked")
					Map<String, String> intent = v[0] instanceof Map ? (Map<String, String>) v[0] : new LinkedHashMap<>();
					intent.put(t.get(1), String.join(" ", t.subList(2, t.size())));
					set(args.get(0).trim(), intent);
					break;
				case "uit":
					log.add("uit " + t.get(2) + " " + v[0]);
					break;
				case "ulag":
					set(last, ((Map<?, ?>) v[0]).get(t.get(1)));
					break;
				case "java":
					log.add("java " + String.join(" ", t.subList(2, t.size())));
					break;
				case "tw":
				case "uigo":
					log.add(name + " " + t.get(0));
					break;
				default:
					throw new IllegalArgumentException("not in this stand-in: " + line);
			}
		}
		catch (Exception e)
		{
			throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(line, e);
		}
	}

	private static String read(String path) throws Exception
	{
		if (!path.startsWith("@"))
			return Files.exists(Path.of(path)) ? Files.readString(Path.of(path)) : null;
		try (InputStream in = Aid_YuCodeX.class.getClassLoader().getResourceAsStream(path.substring(1)))
		{
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * The body of an HTTP GET of url, or null when it fails.
	 */
	private static String get(String url)
	{
		try (InputStream in = new URL(url).openStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private boolean truth(String cond)
	{
		for (String op : new String[] { "==", ">=", ">", "?" })
		{
			int at = cond.indexOf(op);
			if (at < 0)
				continue;
			Object a = val(cond.substring(0, at)), b = val(cond.substring(at + op.length()));
			if (op.equals("?"))
				return a != null && text(a).contains(text(b));
			boolean numbers = isNumber(a) && isNumber(b);
			int order = numbers ? Long.compare(Long.parseLong((String) a), Long.parseLong((String) b)) : text(a).compareTo(text(b));
			return op.equals("==") ? (numbers ? order == 0 : Objects.equals(a, b)) : op.equals(">=") ? order >= 0 : order > 0;
		}
		return is(val(cond));
	}

	/**
	 * The value of a text, a whole number, true, false, null or a name.
	 */
	private Object val(String e)
	{
		e = e.trim();
		if (e.startsWith("\""))
			return e.substring(1, e.length() - 1).replace("\\n", "\n");
		if (e.equals("null"))
			return null;
		if (e.matches("-?\\d+|true|false"))
			return e;
		return names(e).get(e.substring(e.indexOf('.') + 1));
	}

	private void set(String name, Object value)
	{
		String key = name.substring(name.indexOf('.') + 1);
		if (value == null)
			names(name).remove(key);
		else
			names(name).put(key, value);
	}

	/**
	 * The names that hold a name: sss.x are global, ss.x the screen's, the rest local.
	 */
	private Map<String, Object> names(String name)
	{
		return name.startsWith("sss.") ? globals : name.startsWith("ss.") ? screen : locals;
	}

	private long number(String e)
	{
		return Long.parseLong(text(val(e)).trim());
	}

	private static boolean isNumber(Object x)
	{
		return x instanceof String && ((String) x).matches("-?\\d+");
	}

	private static String text(Object x)
	{
		return x == null ? "" : x.toString();
	}

	private static String inner(String line)
	{
		return line.substring(line.indexOf('(') + 1, line.lastIndexOf(')'));
	}

	/**
	 * Splits s at each sep outside a text. A quote ends a text only before +, comma, ) or the end.
	 */
	private static List<String> split(String s, char sep)
	{
		List<String> parts = new ArrayList<>();
		int start = 0;
		for (int i = 0; i < s.length(); i++)
		{
			if (s.charAt(i) == '"')
			{
				do
					i = s.indexOf('"', i + 1);
				while (i + 1 < s.length() && "+,)".indexOf(s.charAt(i + 1)) < 0);
			}
			else if (s.charAt(i) == sep)
			{
				parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(s.substring(start));
		return parts;
	}
}
