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
