/*
 * Builds a piecewise two-dimensional curve over a parameter range, where each piece joins
 * consecutive endpoint rows with either a straight line or a quarter ellipse traced at constant
 * speed. The constructor turns per-segment mode codes into directions and builds one CurveSegment
 * per breakpoint gap. Each evaluate method clamps the parameter into range, takes the first
 * segment whose end reaches it and reads either a position or a rate of change. For curved pieces
 * computeAngle runs first, because it stores the sine and cosine the getters read. Every segment
 * builds its arc-length table through one static scratch array shared by all segments.
 */
package unnamed;

import java.util.Arrays;

public class SegmentedCurve extends ParametricCurve {

    /**
     * Parameter values bounding the segments; segment i spans breakpoints[i] to breakpoints[i +
     * 1]. This is the caller's array itself, which getBreakpoints returns as is.
     */
    public final double[] breakpoints;
    public CurveSegment[] segments;

    /**
     * segmentMode needs an entry per segment, and segmentEndpoints needs one {x, y} row per
     * breakpoint, since segment i reads rows i and i + 1. Mode 0 makes a straight piece (direction
     * 3), modes 1 and 2 a quarter ellipse with a fixed orientation, and mode 3 alternates
     * orientations; for example, modes {3, 3, 1, 3} yield directions 2, 1, 1, 2.
     */
    public SegmentedCurve(int[] segmentMode, double[] segmentBreakpoints, double[][] segmentEndpoints) {
        // Remembers the last curved orientation so mode 3 can flip it; mode 0 leaves it as it is.
        int orientation = 1;
        // Unknown modes reuse the previous segment's direction.
        int direction = 1;
        this.breakpoints = segmentBreakpoints;
        // A single breakpoint leaves this empty and an empty array throws here; with no segments,
        // every evaluate method fails on segments[0].
        segments = new CurveSegment[segmentBreakpoints.length - 1];

        for (int i = 0; i < segments.length; i++) {
            switch (segmentMode[i]) {
                case 0: {
                    // Direction 3 forces CurveSegment into its straight-line branch whatever the
                    // endpoints are.
                    direction = 3;
                    break;
                }
                case 1: {
                    orientation = 1;
                    direction = orientation;
                    break;
                }
                case 2: {
                    orientation = 2;
                    direction = orientation;
                    break;
                }
                case 3: {
                    // Alternates the orientation on each use.
                    direction = orientation != 1 ? (orientation = 1) : (orientation = 2);
                    break;
                }
            }
            // Consecutive segments share endpoint row i + 1, so the pieces join end to end.
            segments[i] = new CurveSegment(direction,
                    segmentBreakpoints[i],
                    segmentBreakpoints[(i + 1)],
                    segmentEndpoints[i][0],
                    segmentEndpoints[i][1],
                    segmentEndpoints[(i + 1)][0],
                    segmentEndpoints[(i + 1)][1]);
        }
    }

    /**
     * Writes the position at the parameter as floats, x into buffer[0] and y into buffer[1]; the
     * computation matches evaluateDoubles.
     */
    @Override
    public void evaluateFloats(double parameter, float[] buffer) {
        // Parameters outside the range are clamped to the first segment's start or the last
        // segment's end, so they return an endpoint.
        if (parameter < segments[0].startX) {
            parameter = segments[0].startX;
        }
        else if (parameter > segments[(segments.length - 1)].endX) {
            parameter = segments[(segments.length - 1)].endX;
        }

        // Takes the first segment whose end reaches the parameter, so at a shared breakpoint the
        // earlier segment wins. A NaN parameter passes both clamps and matches no segment, leaving
        // buffer untouched.
        for (int i = 0; i < segments.length; i++) {
            if (parameter <= segments[i].endX) {
                if (!segments[i].isLinear) {
                    // Stores the sine and cosine that getPointX and getPointY read, so it must
                    // come first.
                    segments[i].computeAngle(parameter);
                    buffer[0] = (float)segments[i].getPointX();
                    buffer[1] = (float)segments[i].getPointY();
                }
                else {
                    // Straight pieces interpolate x and y linearly between the segment's
                    // endpoints.
                    buffer[0] = (float)segments[i].interpolateY(parameter);
                    buffer[1] = (float)segments[i].interpolateStartY(parameter);
                }
                break;
            }
        }
    }

    /**
     * Returns the rate of change of x (component 0) or y (any other component) with respect to the
     * parameter.
     */
    @Override
    public double evaluateValue(double parameter, int component) {
        if (parameter < segments[0].startX) {
            parameter = segments[0].startX;
        }
        if (parameter > segments[(segments.length - 1)].endX) {
            parameter = segments[(segments.length - 1)].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (parameter <= segments[i].endX) {
                if (!segments[i].isLinear) {
                    segments[i].computeAngle(parameter);
                    // Curved pieces give the tangent rescaled to constant speed, as computed in
                    // derivativeX and derivativeY.
                    return component == 0 ? segments[i].derivativeX() : segments[i].derivativeY();
                }
                // Straight pieces have a constant rate: the coordinate change divided by the
                // segment width.
                return component == 0 ? segments[i].getOriginX(parameter) : segments[i].getOriginY(parameter);
            }
        }
        // Reached for a NaN parameter, which slips past both clamps and matches no segment.
        return Double.NaN;
    }

    /**
     * Writes both rates of change, x into output[0] and y into output[1], using the same branches
     * as evaluateValue.
     */
    @Override
    public void evaluatePair(double parameter, double[] output) {
        if (parameter < segments[0].startX) {
            parameter = segments[0].startX;
        }
        else if (parameter > segments[(segments.length - 1)].endX) {
            parameter = segments[(segments.length - 1)].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (parameter <= segments[i].endX) {
                if (!segments[i].isLinear) {
                    segments[i].computeAngle(parameter);
                    output[0] = segments[i].derivativeX();
                    output[1] = segments[i].derivativeY();
                }
                else {
                    output[0] = segments[i].getOriginX(parameter);
                    output[1] = segments[i].getOriginY(parameter);
                }
                break;
            }
        }
    }

    /**
     * Writes the position, x into output[0] and y into output[1].
     */
    @Override
    public void evaluateDoubles(double parameter, double[] output) {
        if (parameter < segments[0].startX) {
            parameter = segments[0].startX;
        }
        if (parameter > segments[(segments.length - 1)].endX) {
            parameter = segments[(segments.length - 1)].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (parameter <= segments[i].endX) {
                if (!segments[i].isLinear) {
                    segments[i].computeAngle(parameter);
                    output[0] = segments[i].getPointX();
                    output[1] = segments[i].getPointY();
                }
                else {
                    output[0] = segments[i].interpolateY(parameter);
                    output[1] = segments[i].interpolateStartY(parameter);
                }
                break;
            }
        }
    }

    /**
     * Returns one position coordinate, x for component 0 and y otherwise, or NaN for a NaN
     * parameter.
     */
    @Override
    public double evaluateDerivative(double parameter, int component) {
        if (parameter < segments[0].startX) {
            parameter = segments[0].startX;
        }
        else if (parameter > segments[(segments.length - 1)].endX) {
            parameter = segments[(segments.length - 1)].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (parameter <= segments[i].endX) {
                if (!segments[i].isLinear) {
                    segments[i].computeAngle(parameter);
                    return component == 0 ? segments[i].getPointX() : segments[i].getPointY();
                }
                return component == 0 ? segments[i].interpolateY(parameter) : segments[i].interpolateStartY(parameter);
            }
        }
        return Double.NaN;
    }

    /**
     * Returns the constructor's array, so later changes by the caller show up here.
     */
    @Override
    public double[] getBreakpoints() {
        return breakpoints;
    }

    /**
     * One piece of the curve, either a straight line or a quarter ellipse from (x0, y0) to (x1,
     * y1), spread over the parameter span startX to endX.
     */
    public static class CurveSegment {
        /**
         * Scratch buffer of 91 cumulative chord lengths, one per degree from 0 to 90, shared by
         * all segments and rewritten by each buildTable call.
         */
        public static double[] arcLengths = new double[91];
        /**
         * Set by computeAngle and read by the point and tangent getters, so it holds only the most
         * recent query.
         */
        public double sinValue;
        public double cosValue;
        /**
         * Selects straight-line or ellipse formulas in every evaluate method; set by direction 3
         * or by a tiny coordinate change.
         */
        public boolean isLinear = false;
        /**
         * True for direction 1: the ellipse centre is (x1, y0) and the angle is counted back from
         * endX; otherwise the centre is (x0, y1).
         */
        public boolean isReversed;
        public double startX;
        public double endX;
        /**
         * Reciprocal of the parameter span, mapping a parameter onto the range 0 to 1.
         */
        public double invWidth;
        /**
         * 101 angle fractions indexed by arc-length fraction in steps of 0.01; left null for
         * straight pieces.
         */
        public double[] table;
        /**
         * Semi-axes signed so that originX + scaledDx * sin and originY + scaledDy * cos run from
         * the start point to the end point.
         */
        public double scaledDx;
        public double scaledDy;
        /**
         * Ellipse centre for curved pieces; for straight pieces, the x and y change per unit of
         * parameter.
         */
        public double originX;
        public double originY;
        /**
         * Total length divided by the parameter span: the constant speed used to scale tangents.
         */
        public double arcLength;
        public double sourceX;
        public double endY;
        public double sourceY;
        public double targetY;
        public double totalLength;

        /**
         * Direction 1 marks a reversed piece and 3 a straight one; any other value, such as 2,
         * gives the non-reversed ellipse.
         */
        public CurveSegment(int direction, double start, double end, double x0, double y0, double x1, double y1) {
            this.isReversed = (direction == 1);
            startX = start;
            endX = end;
            invWidth = (1.0 / (end - start));

            if (3 == direction) {
                isLinear = true;
            }

            double deltaX = x1 - x0;
            double deltaY = y1 - y0;

            // A change in x or y under 0.001 leaves no usable ellipse, so the piece falls back to
            // a straight line; this also keeps totalLength positive in the curved branch.
            if (isLinear || Math.abs(deltaX) < 0.001 || Math.abs(deltaY) < 0.001) {
                isLinear = true;
                // Straight pieces keep both endpoints: sourceX and endY hold the x values, sourceY
                // and targetY the y values.
                sourceX = x0;
                endY = x1;
                sourceY = y0;
                targetY = y1;
                totalLength = Math.hypot(deltaY, deltaX);
                // Example: a straight piece from (0, 0) to (3, 4) over span 0 to 2 gives
                // totalLength 5, arcLength 2.5 and rates 1.5 and 2.
                arcLength = (totalLength * invWidth);
                originX = deltaX / (endX - startX);
                originY = deltaY / (endX - startX);
                return;
            }

            table = new double[101];

            // Example, non-reversed from (0, 0) to (2, 1): scaledDx 2, scaledDy -1 and centre (0,
            // 1), so angle 0 gives (0, 0) and angle pi/2 gives (2, 1).
            double scaleX = isReversed ? -1 : 1;
            scaledDx = scaleX * deltaX;
            double scaleY = isReversed ? 1 : -1;
            scaledDy = scaleY * deltaY;
            originX = isReversed ? x1 : x0;
            originY = isReversed ? y0 : y1;
            // buildTable fills table and sets totalLength, which the next line reads.
            buildTable(x0, y0, x1, y1);
            arcLength = (totalLength * invWidth);
        }

        /**
         * Straight pieces only: x by linear interpolation, without clamping, so parameters outside
         * the span extrapolate.
         */
        public double interpolateY(double p) {
            double t = (p - startX) * invWidth;
            return sourceX + t * (endY - sourceX);
        }

        public double interpolateStartY(double p) {
            double t = (p - startX) * invWidth;
            return sourceY + t * (targetY - sourceY);
        }

        /**
         * Turns a time fraction into an angle fraction by linear interpolation in table, clamped
         * to 0 to 1. Example: t 0.255 gives scaled 25.5, a result halfway between table[25] and
         * table[26].
         */
        public double lookupArcFraction(double t) {
            if (t <= 0.0) {
                return 0.0;
            }
            // Returning at 1 also keeps idx + 1 within the 101 entries.
            if (t >= 1.0) {
                return 1.0;
            }
            double scaled = t * (table.length - 1);
            int idx = (int)scaled;
            double frac = scaled - idx;
            double denom = table[(idx + 1)] - table[idx];
            return table[idx] + frac * denom;
        }

        /**
         * Because table is indexed by arc length, equal parameter steps cover equal distances
         * along the ellipse.
         */
        public void computeAngle(double p) {
            // Reversed pieces count from endX, so p = startX lands on angle pi/2, which for their
            // centre is the start point.
            double t = isReversed ? (endX - p) * invWidth : (p - startX) * invWidth;
            double angle = lookupArcFraction(t) * Math.PI / 2;
            sinValue = Math.sin(angle);
            cosValue = (Math.cos(angle));
        }

        /**
         * Differentiates the point with respect to the angle, then rescales the tangent to length
         * arcLength; reversed pieces negate it because their angle falls as p rises.
         */
        public double derivativeY() {
            double dx = scaledDx * cosValue;
            double dy = -scaledDy * sinValue;
            double length = Math.hypot(dx, dy);
            length = arcLength / length;
            return isReversed ? -dy * length : length * dy;
        }

        // Maps evenly spaced arc-length fractions to angle fractions of the quarter ellipse.
        public final void buildTable(double x0, double y0, double x1, double y1) {
            // Chord lengths depend only on the magnitudes of these differences, so reversed and
            // non-reversed pieces get the same table.
            double deltaX = x1 - x0;
            double deltaY = y0 - y1;
            double totalLen = 0;
            double prevX = 0;
            double prevY = 0;

            for (int i = 0; i < arcLengths.length; i++) {
                // One sample per degree; for example, i = 45 gives theta = pi/4.
                double theta = Math.toRadians(i * 90.0 / (arcLengths.length - 1));
                // cosVal holds the sine and sinVal the cosine, so x follows sin theta and y
                // follows cos theta, as in getPointX and getPointY.
                double cosVal = Math.sin(theta);
                double sinVal = Math.cos(theta);

                double currX = deltaX * cosVal;
                double currY = deltaY * sinVal;

                // Index 0 is never written, so it keeps 0 and the cumulative array starts at zero.
                if (i > 0) {
                    double segmentLength = Math.hypot(currX - prevX, currY - prevY);
                    totalLen += segmentLength;
                    arcLengths[i] = totalLen;
                }
                prevX = currX;
                prevY = currY;
            }

            // The polyline through 91 points approximates the arc length and is positive because
            // both differences are at least 0.001.
            totalLength = totalLen;

            // Normalising makes entry 90 exactly 1.0 and keeps the array nondecreasing, which the
            // binary search below needs.
            for (int i = 0; i < arcLengths.length; i++) {
                arcLengths[i] = arcLengths[i] / totalLength;
            }

            // Inverts the cumulative curve: for each arc fraction k/100 it finds the fractional
            // degree index where that fraction is reached, then divides by 90 to get an angle
            // fraction.
            for (int k = 0; k < table.length; k++) {
                double targetFraction = k / (double)(table.length - 1);
                int idx = Arrays.binarySearch(arcLengths, targetFraction);
                double approxIndex;

                // Exact hit; for example, k = 0 matches index 0 and k = 100 matches index 90.
                if (idx >= 0) {
                    table[k] = (idx / (double)(arcLengths.length - 1));
                    continue;
                }
                // Insertion point 0, with the target below entry 0, maps to angle fraction 0.
                if (idx == -1) {
                    approxIndex = 0.0;
                    table[k] = (approxIndex / (table.length - 1));
                    continue;
                }

                // position is the insertion point minus one, the last entry below the target.
                // Example: target 0.5 between entry 40 (0.48) and entry 41 (0.51) gives idx -42,
                // position 40, fractional index 40.667 and a table value of about 0.452.
                int position = -idx - 2;
                double fracPart = position + (targetFraction - arcLengths[position]) / (arcLengths[(position + 1)] - arcLengths[position]);
                approxIndex = fracPart;
                table[k] = (approxIndex / (arcLengths.length - 1));
            }

        }

        /**
         * x part of the constant-speed tangent; together with derivativeY the vector has length
         * arcLength.
         */
        public double derivativeX() {
            double dx = scaledDx * cosValue;
            double dy = -scaledDy * sinValue;
            double norm = Math.hypot(dx, dy);
            norm = arcLength / norm;
            return (isReversed ? -dx : dx) * norm;
        }

        /**
         * Straight pieces only: the constant y rate, ignoring p.
         */
        public double getOriginY(double p) {
            return originY;
        }

        /**
         * Curved pieces only, after computeAngle: the ellipse point's x.
         */
        public double getPointX() {
            return originX + scaledDx * sinValue;
        }

        public double getPointY() {
            return originY + scaledDy * cosValue;
        }

        /**
         * Straight pieces only: the constant x rate, ignoring p.
         */
        public double getOriginX(double p) {
            return originX;
        }
    }
}
