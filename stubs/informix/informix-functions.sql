-- Stand-in for the Informix built-in functions that the program's SQL calls, for PostgreSQL.
-- Informix is not available; these SQL functions live in the schema "informix", which the
-- connection puts before pg_catalog on the search_path (see evdator.properties, db.url), so
-- to_date/to_char with Informix '%' masks reach these versions first. Loaded at every start.
-- One statement per ';' (no ';' inside a function body).

CREATE SCHEMA IF NOT EXISTS informix;

-- MDY(month, day, year) -> DATE
CREATE OR REPLACE FUNCTION informix.mdy(integer, integer, integer) RETURNS date
  AS 'SELECT make_date($3, $1, $2)' LANGUAGE sql IMMUTABLE;

-- Informix mask (%d %m %Y %y %H %M %S %D) -> PostgreSQL template; a mask without '%' is kept
CREATE OR REPLACE FUNCTION informix.ifx_mask(text) RETURNS text
  AS $f$ SELECT CASE WHEN position('%' in $1) = 0 THEN $1 ELSE
       replace(replace(replace(replace(replace(replace(replace(replace($1,
         '%D', 'MM/DD/YY'), '%d', 'DD'), '%m', 'MM'), '%Y', 'YYYY'), '%y', 'YY'),
         '%H', 'HH24'), '%M', 'MI'), '%S', 'SS') END $f$ LANGUAGE sql IMMUTABLE;

-- TO_DATE(string, mask) -> DATETIME (timestamp)
CREATE OR REPLACE FUNCTION informix.to_date(text, text) RETURNS timestamp
  AS 'SELECT pg_catalog.to_timestamp($1, informix.ifx_mask($2))::timestamp' LANGUAGE sql STABLE;

-- TO_CHAR(date or datetime, mask) -> string
CREATE OR REPLACE FUNCTION informix.to_char(date, text) RETURNS text
  AS 'SELECT pg_catalog.to_char($1::timestamp, informix.ifx_mask($2))' LANGUAGE sql STABLE;
CREATE OR REPLACE FUNCTION informix.to_char(timestamp, text) RETURNS text
  AS 'SELECT pg_catalog.to_char($1, informix.ifx_mask($2))' LANGUAGE sql STABLE;
CREATE OR REPLACE FUNCTION informix.to_char(timestamptz, text) RETURNS text
  AS 'SELECT pg_catalog.to_char($1, informix.ifx_mask($2))' LANGUAGE sql STABLE;

-- NVL(value, default)
CREATE OR REPLACE FUNCTION informix.nvl(anycompatible, anycompatible) RETURNS anycompatible
  AS 'SELECT coalesce($1, $2)' LANGUAGE sql IMMUTABLE;
-- a character value with a numeric default (Informix converts the default to the value's type)
CREATE OR REPLACE FUNCTION informix.nvl(text, integer) RETURNS text
  AS 'SELECT coalesce($1, $2::text)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.nvl(text, text) RETURNS text
  AS 'SELECT coalesce($1, $2)' LANGUAGE sql IMMUTABLE;

-- DAY / MONTH / YEAR / WEEKDAY of a date or datetime
CREATE OR REPLACE FUNCTION informix.day(timestamp) RETURNS integer
  AS 'SELECT extract(day FROM $1)::integer' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.month(timestamp) RETURNS integer
  AS 'SELECT extract(month FROM $1)::integer' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.year(timestamp) RETURNS integer
  AS 'SELECT extract(year FROM $1)::integer' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.weekday(timestamp) RETURNS integer
  AS 'SELECT extract(dow FROM $1)::integer' LANGUAGE sql IMMUTABLE;

-- SYSTABLES: the Informix catalog table, read by the given SQL as a one-row source
CREATE OR REPLACE VIEW informix.systables AS
  SELECT c.oid::integer AS tabid, c.relname::varchar(128) AS tabname
  FROM pg_catalog.pg_class c WHERE c.relkind IN ('r', 'v');

-- Informix compares a character value with a number by converting the characters to a number
-- (WHERE id_cat_entidad_fed = 9 on a VARCHAR column, or joining it with an INTEGER column);
-- PostgreSQL has no such operator. These = and <> take a string and any number (integer,
-- bigint and numeric reach them through PostgreSQL's implicit casts to numeric) and compare
-- numerically; a string that is not a number compares as unknown (NULL), as NULL does.
-- Operators can't be replaced in place, so they are dropped and created at every start.
CREATE OR REPLACE FUNCTION informix.ifx_num(text) RETURNS numeric
  AS $f$ SELECT CASE WHEN $1 ~ '^ *[-+]?([0-9]+[.]?[0-9]*|[.][0-9]+) *$' THEN trim($1)::numeric END $f$ LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_eq(text, numeric) RETURNS boolean
  AS 'SELECT informix.ifx_num($1) = $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_eq(numeric, text) RETURNS boolean
  AS 'SELECT $1 = informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_ne(text, numeric) RETURNS boolean
  AS 'SELECT informix.ifx_num($1) <> $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_ne(numeric, text) RETURNS boolean
  AS 'SELECT $1 <> informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
DROP OPERATOR IF EXISTS informix.= (text, numeric);
CREATE OPERATOR informix.= (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_eq);
DROP OPERATOR IF EXISTS informix.= (numeric, text);
CREATE OPERATOR informix.= (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_eq);
DROP OPERATOR IF EXISTS informix.<> (text, numeric);
CREATE OPERATOR informix.<> (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_ne);
DROP OPERATOR IF EXISTS informix.<> (numeric, text);
CREATE OPERATOR informix.<> (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_ne);
-- The same for the order comparisons (TO_CHAR(fecha, '%d') >= 15).
CREATE OR REPLACE FUNCTION informix.ifx_lt(text, numeric) RETURNS boolean AS 'SELECT informix.ifx_num($1) < $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_le(text, numeric) RETURNS boolean AS 'SELECT informix.ifx_num($1) <= $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_gt(text, numeric) RETURNS boolean AS 'SELECT informix.ifx_num($1) > $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_ge(text, numeric) RETURNS boolean AS 'SELECT informix.ifx_num($1) >= $2' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_lt(numeric, text) RETURNS boolean AS 'SELECT $1 < informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_le(numeric, text) RETURNS boolean AS 'SELECT $1 <= informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_gt(numeric, text) RETURNS boolean AS 'SELECT $1 > informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.ifx_ge(numeric, text) RETURNS boolean AS 'SELECT $1 >= informix.ifx_num($2)' LANGUAGE sql IMMUTABLE;
DROP OPERATOR IF EXISTS informix.< (text, numeric);
CREATE OPERATOR informix.< (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_lt);
DROP OPERATOR IF EXISTS informix.<= (text, numeric);
CREATE OPERATOR informix.<= (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_le);
DROP OPERATOR IF EXISTS informix.> (text, numeric);
CREATE OPERATOR informix.> (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_gt);
DROP OPERATOR IF EXISTS informix.>= (text, numeric);
CREATE OPERATOR informix.>= (LEFTARG = text, RIGHTARG = numeric, FUNCTION = informix.ifx_ge);
DROP OPERATOR IF EXISTS informix.< (numeric, text);
CREATE OPERATOR informix.< (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_lt);
DROP OPERATOR IF EXISTS informix.<= (numeric, text);
CREATE OPERATOR informix.<= (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_le);
DROP OPERATOR IF EXISTS informix.> (numeric, text);
CREATE OPERATOR informix.> (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_gt);
DROP OPERATOR IF EXISTS informix.>= (numeric, text);
CREATE OPERATOR informix.>= (LEFTARG = numeric, RIGHTARG = text, FUNCTION = informix.ifx_ge);

-- Informix concatenates numbers as their text (quincena || anio gives '52008'); PostgreSQL has
-- no || for two numbers. Declared (bigint, bigint): integer || integer reaches it through the
-- implicit casts, while integer || 'literal' still finds PostgreSQL's text || (an operator on
-- integer would be taken for it and fail to read the literal as a number).
CREATE OR REPLACE FUNCTION informix.ifx_concat(bigint, bigint) RETURNS text
  AS 'SELECT $1::text || $2::text' LANGUAGE sql IMMUTABLE;
DROP OPERATOR IF EXISTS informix.|| (bigint, bigint);
CREATE OPERATOR informix.|| (LEFTARG = bigint, RIGHTARG = bigint, FUNCTION = informix.ifx_concat);

-- DECODE(expr, when1, then1, ..., when12, then12): the first then whose when equals expr, else
-- NULL (no default given); the twelve-pair form the month-name reports call.
CREATE OR REPLACE FUNCTION informix.decode(anycompatible, anycompatible, text, anycompatible, text,
    anycompatible, text, anycompatible, text, anycompatible, text, anycompatible, text, anycompatible, text,
    anycompatible, text, anycompatible, text, anycompatible, text, anycompatible, text, anycompatible, text) RETURNS text
  AS $f$ SELECT CASE $1 WHEN $2 THEN $3 WHEN $4 THEN $5 WHEN $6 THEN $7 WHEN $8 THEN $9 WHEN $10 THEN $11
       WHEN $12 THEN $13 WHEN $14 THEN $15 WHEN $16 THEN $17 WHEN $18 THEN $19 WHEN $20 THEN $21
       WHEN $22 THEN $23 WHEN $24 THEN $25 END $f$ LANGUAGE sql IMMUTABLE;

-- TRIM(x) of any type (Informix casts it to a string); InformixSql calls it for TRIM(x)
CREATE OR REPLACE FUNCTION informix.ifx_trim(anyelement) RETURNS text
  AS 'SELECT pg_catalog.btrim($1::text)' LANGUAGE sql IMMUTABLE;

-- RPAD(x, n, pad) of an integer, a float or a date: Informix casts x to a string, PostgreSQL's rpad
-- takes text only; these pad the value's text (a date as Informix's default DBDATE MDY4/ shows it).
CREATE OR REPLACE FUNCTION informix.rpad(integer, integer, text) RETURNS text
  AS 'SELECT pg_catalog.rpad($1::text, $2, $3)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.rpad(double precision, integer, text) RETURNS text
  AS 'SELECT pg_catalog.rpad($1::text, $2, $3)' LANGUAGE sql IMMUTABLE;
CREATE OR REPLACE FUNCTION informix.rpad(date, integer, text) RETURNS text
  AS 'SELECT pg_catalog.rpad(pg_catalog.to_char($1, ''MM/DD/YYYY''), $2, $3)' LANGUAGE sql IMMUTABLE;
-- and a string padded to a width that SUM gives (bigint)
CREATE OR REPLACE FUNCTION informix.rpad(text, bigint, text) RETURNS text
  AS 'SELECT pg_catalog.rpad($1, $2::integer, $3)' LANGUAGE sql IMMUTABLE;
